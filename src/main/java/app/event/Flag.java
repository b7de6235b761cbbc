/*
 * Holds a boolean set by the constructor and returned by getEnabled.
 */
package app.event;

public class Flag {
    public boolean enabled;
    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
    public boolean getEnabled() {
        return enabled;
    }
}
