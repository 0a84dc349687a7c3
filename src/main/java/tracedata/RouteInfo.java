/*
 * Records where a network call went. It can be built from separate proxy, protocol and address
 * values, or taken from an OkHttp connection together with a reuse flag.
 */
package tracedata;

import java.net.InetAddress;
import java.net.Proxy;

import okhttp3.Connection;
import okhttp3.Protocol;

/**
 * Where a call went: proxy, protocol and server address, and whether its connection was reused.
 */
public class RouteInfo {
    public final Proxy proxy;
    public final Protocol protocol;
    public final InetAddress address;
    public final boolean reused;

    public RouteInfo(Proxy proxy, Protocol protocol, InetAddress address) {
        this.proxy = proxy;
        this.protocol = protocol;
        this.address = address;
        // The three-value constructor always marks the route as not reused.
        this.reused = false;
    }

    public RouteInfo(Connection connection, boolean reused) {
        this.proxy = connection.route().proxy();
        this.protocol = connection.protocol();
        // Only the InetAddress of the socket address is kept, so the port is dropped.
        this.address = connection.route().socketAddress().getAddress();
        this.reused = reused;
    }
}
