/*
 * Describes where uploads are sent: each zone gives a primary and a backup upload host, chosen per
 * token, plus a preheat step that calls back when hosts are ready. Three preset zones are built in
 * the static block, each a DualZone whose two hosts share one pair of IP addresses, and preheatAll
 * records every preset host name against those IPs in a DnsManager.
 */
package app.upload.zone;

import com.qiniu.android.dns.DnsManager;

public abstract class Zone {
    public static final Zone zoneDefault;
    public static final Zone zoneOne;
    public static final Zone zoneTwo;

    public static void preheatAll(DnsManager recorder) {
        zoneDefault.getPrimaryHost("").registerHosts(recorder);
        zoneDefault.getBackupHost("").registerHosts(recorder);
        zoneOne.getPrimaryHost("").registerHosts(recorder);
        zoneOne.getBackupHost("").registerHosts(recorder);
        zoneTwo.getPrimaryHost("").registerHosts(recorder);
        zoneTwo.getBackupHost("").registerHosts(recorder);
    }

    public abstract void preheat(String str, PreheatCallback preheatCallback);

    public abstract ZoneHost getPrimaryHost(String str);

    public abstract ZoneHost getBackupHost(String str);

    public static Zone createZone(String host1, String host2, String IP1, String IP2) {
        String[] ips = {IP1, IP2};
        ZoneHost primary = new ZoneHost("http://" + host1, ips);
        ZoneHost backup = new ZoneHost("http://" + host2, ips);
        return new DualZone(primary, backup);
    }

    static {
        zoneDefault = createZone("upload.qiniu.com", "up.qiniu.com", "183.136.139.10", "115.231.182.136");
        zoneOne = createZone("upload-z1.qiniu.com", "up-z1.qiniu.com", "106.38.227.27", "106.38.227.28");
        zoneTwo = createZone("upload-z2.qiniu.com", "up-z2.qiniu.com", "183.60.214.197", "14.152.37.7");
    }

    public interface PreheatCallback {
        void onDone();
    }
}
