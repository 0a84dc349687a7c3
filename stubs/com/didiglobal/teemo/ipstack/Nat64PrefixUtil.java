// Stand-in for the maker's IP-stack SDK NAT64 prefix probe (RFC 7050 style). It takes the prefix
// the system found on the link (LinkProperties.getNat64Prefix, API 30+); without one it resolves
// ipv4only.arpa and reads the /96 prefix in front of the well-known 192.0.0.170/171 address.
package com.didiglobal.teemo.ipstack;

import android.net.IpPrefix;
import android.net.LinkProperties;
import android.os.Build;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class Nat64PrefixUtil {

    private final List<String> prefixes = new ArrayList<>();
    private final StringBuilder log = new StringBuilder();

    /** @return true when at least one NAT64 prefix was found */
    public boolean detect(LinkProperties properties) {
        prefixes.clear();
        log.setLength(0);
        if (properties != null && Build.VERSION.SDK_INT >= 30) {
            IpPrefix prefix = properties.getNat64Prefix();
            if (prefix != null) {
                prefixes.add(toPrefixString(prefix.getRawAddress()));
                log.append("link:").append(prefix);
            }
        }
        if (prefixes.isEmpty()) {
            try {
                for (InetAddress address : InetAddress.getAllByName("ipv4only.arpa")) {
                    byte[] raw = address.getAddress();
                    if (address instanceof Inet6Address && (raw[12] & 0xFF) == 192 && raw[13] == 0
                            && raw[14] == 0 && ((raw[15] & 0xFF) == 170 || (raw[15] & 0xFF) == 171)) {
                        String prefix = toPrefixString(raw);
                        if (!prefixes.contains(prefix)) {
                            prefixes.add(prefix);
                        }
                    }
                }
                log.append("dns:").append(prefixes);
            } catch (Exception e) {
                log.append("dns error:").append(e.getMessage());
            }
        }
        return !prefixes.isEmpty();
    }

    public List<String> prefixes() {
        return new ArrayList<>(prefixes);
    }

    public String detectLog() {
        return log.toString();
    }

    /** The first 96 bits as six groups followed by ":", ready for the two IPv4 groups. */
    static String toPrefixString(byte[] raw) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            builder.append(Integer.toHexString(((raw[i] & 0xFF) << 8) | (raw[i + 1] & 0xFF))).append(':');
        }
        return builder.toString();
    }
}
