/*
 * Base for section models: id, expanded flag (initially true), size string.
 */
package app.ui.model;

public abstract class BaseSection {

    public String sectionID;
    public boolean isExpanded = true;
    public String itemSize;

}
