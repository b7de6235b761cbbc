/*
 * Holds a boolean enabled value, set at construction and read through getEnabled.
 */
package app.event;

public class Toggle {
    public boolean enabled;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
