/*
 * Holds text passed to the constructor, returned by getText.
 */
package app.event;

public class Title {
    public String text;
    public Title(String text, int key) {
        this.text = text;
    }
    public String getText() {
        return text;
    }
}
