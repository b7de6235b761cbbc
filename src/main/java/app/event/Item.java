/*
 * Holds text supplied to the constructor and a count field that starts at 0.
 */
package app.event;

public class Item {
    public String text;
    public int count;
    public Item(String text) {
        this.text = text;
    }
}
