/*
 * Single no-argument callback; AudioPlayer and StreamPlayer call onFinished when playback ends.
 */
package app.callback;

public interface Callback {
    void onFinished();
}
