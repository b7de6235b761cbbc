// Stands in for qiniu happy-dns (DnsManager), not served on Maven Central: a table of fixed host addresses.
package com.qiniu.android.dns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DnsManager {
    private final Map<String, List<String>> hosts = new HashMap<>();

    public synchronized DnsManager putHosts(String domain, String ip) {
        List<String> ips = hosts.get(domain);
        if (ips == null) {
            ips = new ArrayList<>();
            hosts.put(domain, ips);
        }
        ips.add(ip);
        return this;
    }
}
