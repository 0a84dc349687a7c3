/*
 * Runs NetHelper's post and get against a local HTTP server. An echo context replies with the
 * request method and body, and another context returns 404. The tests check that a successful call
 * returns the raw reply bytes and that a failed call returns null.
 */
package navi.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetHelperTest {
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Replies "METHOD:body", so a single context can show both which verb NetHelper used and
        // what body it sent.
        server.createContext("/echo", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            byte[] reply = (exchange.getRequestMethod() + ":" + new String(body, StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends the 404 with no body. Closing the exchange ends the response.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void postAndGetReturnResponseBytes() throws Exception {
        assertArrayEquals("POST:abc".getBytes(StandardCharsets.UTF_8),
                NetHelper.post(base + "/echo", "abc".getBytes(StandardCharsets.UTF_8)));
        // A GET carries no body, so the echo is just "GET:".
        assertArrayEquals("GET:".getBytes(StandardCharsets.UTF_8), NetHelper.get(base + "/echo"));
    }

    @Test
    public void failedRequestGivesNull() throws Exception {
        // A 404 status yields null rather than an exception or an empty array.
        assertNull(NetHelper.get(base + "/missing"));
    }
}
