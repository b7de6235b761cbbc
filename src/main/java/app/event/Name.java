/*
 * Holds a text string set at construction and returned by getText.
 */
package app.event;

public class Name {

    public String text;
    public Name(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
