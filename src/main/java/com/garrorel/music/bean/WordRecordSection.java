/*
 * Extends BaseSection with a public, mutable title string.
 */
package com.garrorel.music.bean;

import app.ui.model.BaseSection;

public class WordRecordSection extends BaseSection {
    public String title;
}
