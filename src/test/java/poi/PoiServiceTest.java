/*
 * Sends PoiService.getEndParkLine to a local server that records the method, URI and body it
 * receives and replies with errno 0. The test then checks that the query and body maps reach the
 * endparkline path and that the parsed reply arrives through the callback on the main thread.
 * createService must be called with the server's base URL before the request is made.
 */
package poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didichuxing.foundation.rpc.RpcService;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parkline.ParkLineResponse;

@RunWith(RobolectricTestRunner.class)
public class PoiServiceTest {
    private HttpServer server;
    /**
     * Holds "METHOD URI body" from the last request. The server thread writes it, and the test
     * reads it after the callback has fired.
     */
    private final AtomicReference<String> seen = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served, so a request sent anywhere else gets no JSON reply and the
        // callback never delivers a response.
        server.createContext("/mapapi/endparkline", exchange -> {
            seen.set(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"errno\":0,\"errmsg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void endParkLinePostsToMapApiAndAnswersOnMainThread() throws Exception {
        // The service comes from a getInstance singleton, so createService redirects the shared
        // instance to this test's server.
        PoiService service = PoiService.getInstance(RuntimeEnvironment.getApplication());
        service.createService("http://127.0.0.1:" + server.getAddress().getPort());
        // Each map has a single entry, so the expected query and body strings do not depend on
        // HashMap iteration order.
        Map<String, Object> query = new HashMap<>();
        query.put("city", "1");
        Map<String, Object> body = new HashMap<>();
        body.put("poi_id", "p1");
        AtomicReference<ParkLineResponse> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        service.getEndParkLine(query, body, new RpcService.Callback<ParkLineResponse>() {
            @Override
            public void onSuccess(ParkLineResponse response) {
                thread.set(Thread.currentThread());
                result.set(response);
            }

            @Override
            public void onFailure(IOException e) {
                // Any failure is turned into an assertion error, so a transport problem is not
                // silently read as a missing result.
                throw new AssertionError(e);
            }
        });
        long end = System.currentTimeMillis() + 5000;
        // The callback is posted to the main looper, so it fires only while this loop idles that
        // looper. The loop gives up after five seconds.
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(result.get());
        assertEquals(0, result.get().errno);
        // The callback must run on the main looper's thread, not on the network thread.
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
        // The request is a POST, the query map becomes ?city=1, and the body map arrives as
        // poi_id=p1.
        assertEquals("POST /mapapi/endparkline?city=1 poi_id=p1", seen.get());
    }
}
