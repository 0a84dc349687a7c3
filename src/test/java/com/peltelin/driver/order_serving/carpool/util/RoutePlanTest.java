/*
 * Drives RoutePlanUtil against a local HTTP server that ApiConfig's base URL points at, so the
 * real request path runs end to end. Each request URI is logged in requests and answered with
 * whatever JSON is in reply at that moment, and route lists handed to the listener collect in
 * received. Before each test the order cache holds only order o1, which decides whether a returned
 * route belongs to a known order. A test must set reply before starting, because the handler reads
 * it on the server thread.
 */
package com.peltelin.driver.order_serving.carpool.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.didi.sdk.business.api.ApiConfig;
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class RoutePlanTest {

    private HttpServer server;
    /**
     * Copy-on-write lists, because the server thread and the callback path write while the test
     * thread reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile so the value a test sets is seen by the server's handler thread; it stays null
     * until a test sets it.
     */
    private volatile String reply;
    private final List<List<NRoutePlanData>> received = new CopyOnWriteArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        ApiConfig.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        OrderCache.getInstance().clear();
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        OrderCache.getInstance().putOrder(order);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Restores the default base URL so later tests don't send requests to this stopped server.
        ApiConfig.getInstance().setBaseUrl(ApiConfig.DEFAULT_BASE_URL);
        OrderCache.getInstance().clear();
    }

    /**
     * Alternates draining the main looper and sleeping, 40 rounds of 20 ms (about 800 ms), so the
     * response posted back to the main thread gets handled.
     */
    private void idle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void emptyTravelIdSendsNothing() throws Exception {
        // An empty travel id makes start return before any request is sent.
        new RoutePlanUtil().start(activity, "", received::add);
        idle();
        assertTrue(requests.isEmpty());
    }

    @Test
    public void routeOfKnownOrderReachesListener() throws Exception {
        reply = "{\"errno\":0,\"data\":{\"route_list\":[{\"oid\":\"o1\",\"name\":\"A\"}]}}";
        new RoutePlanUtil().start(activity, "t1", received::add);
        idle();
        assertEquals("/dQueryRoutePlanning?travel_id=t1", requests.get(0));
        assertEquals(1, received.size());
        assertEquals("A", received.get(0).get(0).getName());
        // The list delivered to the listener is also kept as the cached route list.
        assertEquals(received.get(0), RoutePlanUtil.getCachedRouteList());
    }

    @Test
    public void unknownOrderShowsRetryDialog() throws Exception {
        // The only route is for oid zz, which is not in the order cache, so nothing is delivered
        // and a retry dialog appears.
        reply = "{\"errno\":0,\"data\":{\"route_list\":[{\"oid\":\"zz\"}]}}";
        new RoutePlanUtil().start(activity, "t1", received::add);
        idle();
        assertTrue(received.isEmpty());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Clicking the positive button repeats the request, giving two requests in total.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, requests.size());
    }
}
