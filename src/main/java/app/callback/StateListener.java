/*
 * Two callbacks: a start signal, and a state update carrying a playing flag, duration and
 * progress.
 */
package app.callback;

public interface StateListener {
    void onStart();
    void onStateChanged(boolean playing, int durationMs, int progressMs);
}
