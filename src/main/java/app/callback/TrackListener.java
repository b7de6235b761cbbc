/*
 * Three callbacks: a change carrying two strings, an end signal, and a double progress value for
 * each id.
 */
package app.callback;

public interface TrackListener {
    void onTrackChanged(String text, String key);

    void onTrackEnded();

    void onTrackProgress(String id, double progress);
}
