/*
 * Zone with two fixed hosts: the token is ignored when choosing a host, and preheat has nothing to
 * fetch, so it calls back at once.
 */
package app.upload.zone;

public final class DualZone extends Zone {
    public final ZoneHost primary;
    public final ZoneHost backup;

    public DualZone(ZoneHost primary, ZoneHost backup) {
        this.primary = primary;
        this.backup = backup;
    }

    @Override
    public void preheat(String token, PreheatCallback callback) {
        callback.onDone();
    }

    @Override
    public ZoneHost getPrimaryHost(String token) {
        return this.primary;
    }

    @Override
    public ZoneHost getBackupHost(String token) {
        return this.backup;
    }

}
