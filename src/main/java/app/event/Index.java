/*
 * Holds an int position from the constructor, returned by getPosition.
 */
package app.event;

public class Index {
    public int position;
    public Index(int position) {
        this.position = position;
    }
    public int getPosition() {
        return position;
    }
}
