package app.common.core.event;

/**
 * A pass-through push message (JSON text) that arrived while the app was in the foreground.
 */
public class PushEvent {
    public final String json;

    public PushEvent(String json) {
        this.json = json;
    }
}
