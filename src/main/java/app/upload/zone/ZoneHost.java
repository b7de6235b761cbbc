/*
 * Pairs an upload URL with a list of IP strings; registerHosts maps the URL's host name to each of
 * those IPs in a DnsManager, so lookups can use those addresses.
 */
package app.upload.zone;

import com.qiniu.android.dns.DnsManager;

import java.net.URI;
import java.net.URISyntaxException;

public final class ZoneHost {
    public final String[] backupHosts;
    public final URI uri;

    public static URI parseUri(String uri) {
        URI result = null;
        try {
            result = new URI(uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    public ZoneHost(String host, String[] backupHosts) {
        this.uri = parseUri(host);
        // A null list becomes empty, so registerHosts then records nothing.
        this.backupHosts = backupHosts == null ? new String[0] : backupHosts;
    }

    public void registerHosts(DnsManager recorder) {
        String[] strArr = this.backupHosts;
        int length = strArr.length;
        for (int i = 0; i < length; i++) {
            recorder.putHosts(this.uri.getHost(), strArr[i]);
        }
    }
}
