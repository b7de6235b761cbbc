/*
 * Holds a string value from the constructor, returned by getValue.
 */
package app.event;

public class Token {
    public String value;
    public Token(String value, boolean enabled) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }
}
