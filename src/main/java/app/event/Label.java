/*
 * Holds a single public text string set by the constructor.
 */
package app.event;

public class Label {
    public String text;
    public Label(String text) {
        this.text = text;
    }
}
