/*
 * Reports a width and height pair through the single method onSizeChanged.
 */
package app.callback;

public interface SizeListener {
    void onSizeChanged(int scaledWidth, int scaledHeight);
}
