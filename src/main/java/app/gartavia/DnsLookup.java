/*
 * Resolves the host of a URL to its CNAME target through DnsClient. An empty server falls back to
 * a fixed address, and a comma-separated list uses only its first entry.
 */
package app.gartavia;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class DnsLookup {
    public static String resolve(String url, String server) {
        String host = "";
        server = TextUtils.isEmpty(server) ? "114.114.114.114" : server;

        // An empty URL, a URL that fails to parse, or an empty host all return "".
        if (TextUtils.isEmpty(url)) {
            return host;
        }

        if (server.contains(",")) {
            String[] serverlist = server.split(",");
            server = serverlist[0];
        }

        try {
            URL u = new URL(url);
            host = u.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(host)) {
            return "";
        }

        DnsClient client = new DnsClient(host, server);
        client.query();
        return client.getResult();
    }
}
