/*
 * Checks how a broad order is merged into a pull response and where the order goes afterwards.
 * Serial orders are kept only while the session's IM state is serving; normal orders open the
 * order page. setUp clears the IM state and order id in the shared session store, then starts a
 * loopback HTTP server whose /dOrderCard handler records the query and answers with cardReply.
 * BroadOrderBiz's base URL is pointed at that server, so serial-order card fetches reach it. Tests
 * that expect a broadcast pump the main looper until the intent arrives or five seconds pass.
 */
package com.didi.sdk.business.core.broadorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.business.api.BroadOrderRecorder;
import com.didi.sdk.business.core.broadorder.api.BroadOrderBiz;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderPullResponse;
import com.didi.sdk.business.core.broadorder.model.TopSpeedInfo;
import com.didi.sdk.foundation.tools.BroadcastUtil;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import serving.ImState;
import serving.LocalServingProvider;
import serving.RouteStackNavigator;
import serving.ServingDelegate;

@RunWith(RobolectricTestRunner.class)
public class FlavorBroadOrderManagerTest {

    private final Gson gson = new Gson();
    private LocalServingProvider serving;
    private HttpServer server;
    /**
     * Holds the query of the last card request, written on the server thread and read by the test,
     * so it is an AtomicReference; null means no card was fetched.
     */
    private final AtomicReference<String> query = new AtomicReference<>();
    /**
     * Volatile because the handler thread reads it while a test may replace it first; the default
     * is a successful card for s1 with is_serial 1 and pull_type 0.
     */
    private volatile String cardReply = "{\"errno\":0,\"data\":{\"oid\":\"s1\",\"is_serial\":1,\"pull_type\":0}}";

    @Before
    public void setUp() throws Exception {
        // The provider and its session store outlive a single test, so the IM state and order id
        // are reset before each one.
        serving = (LocalServingProvider) ServingDelegate.getInstance().delegate;
        serving.getSessionStore().setImState(null);
        serving.getSessionStore().setOrderId(null);
        // Port 0 lets the system pick a free port, which is then read back to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dOrderCard", exchange -> {
            query.set(exchange.getRequestURI().getQuery());
            byte[] reply = cardReply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        BroadOrderBiz.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private BroadOrder order(String json) {
        return gson.fromJson(json, BroadOrder.class);
    }

    @Test
    public void mergeTakesUnsetValuesFromTheOrder() {
        // An end_off_scene of 0 on the response counts as unset and is filled from the order (3),
        // and the intercept page info is carried over as the same object.
        BroadOrderPullResponse unset = gson.fromJson(
                "{\"end_off_scene\":0,\"order\":{\"oid\":\"o1\",\"end_off_scene\":3,\"intercept_page_info\":{\"title\":\"t\"}}}",
                BroadOrderPullResponse.class);
        BroadOrderPullResponse merged = FlavorBroadOrderManager.mergeOrderIntoResponse(unset);
        assertEquals(3, merged.getMEndOffScene());
        assertSame(unset.getMBroadOrder().getMInterceptPageInfo(), merged.getMInterceptPageInfo());

        BroadOrderPullResponse set = gson.fromJson(
                "{\"end_off_scene\":5,\"order\":{\"oid\":\"o1\",\"end_off_scene\":3}}", BroadOrderPullResponse.class);
        // A nonzero response value wins over the order's: 5 stays 5, not 3.
        assertEquals(5, FlavorBroadOrderManager.mergeOrderIntoResponse(set).getMEndOffScene());
    }

    @Test
    public void serialOrderOutsideServingIsDropped() {
        // Under an IM state built from 2, the serial order is removed from the queue when it is
        // about to be shown. It is also not stored under trip0, and no card is fetched.
        serving.getSessionStore().setImState(new ImState(2));
        serving.getSessionStore().setOrderId("trip0");
        BroadOrder serial = order("{\"oid\":\"s0\",\"is_serial\":1}");
        BroadOrderManager.getInstance().getBroadOrderQueue().add(serial);

        FlavorBroadOrderManager.processBroadOrderToBeShown(serial);
        assertTrue(BroadOrderManager.getInstance().getBroadOrderQueue().isEmpty());

        FlavorBroadOrderManager.dispatchBroadOrder(serial);
        assertTrue(serving.getSessionStore().getSerialOids("trip0").isEmpty());
        assertNull(query.get());
    }

    @Test
    public void serialOrderWhileServingIsStoredAndItsCardBroadcast() throws Exception {
        serving.getSessionStore().setImState(new ImState(ImState.STATUS_SERVING));
        serving.getSessionStore().setOrderId("trip1");
        AtomicReference<Intent> received = new AtomicReference<>();
        BroadcastUtil.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.set(intent);
            }
        }, "action_serial_view_show");

        // The oid is stored under trip1 synchronously, since the assertion right after the call
        // finds it before any looper work runs.
        FlavorBroadOrderManager.dispatchBroadOrder(order("{\"oid\":\"s1\",\"is_serial\":1,\"pull_type\":2,\"push_token\":\"tk\"}"));
        assertEquals("s1", serving.getSessionStore().getSerialOids("trip1").get(0));

        // The card comes back asynchronously, so the loop idles the main looper every 10 ms until
        // the broadcast lands or the deadline passes.
        long end = System.currentTimeMillis() + 5000;
        while (received.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(query.get().contains("oid=s1"));
        BroadOrder card = (BroadOrder) received.get().getSerializableExtra("param_serial_broad_order");
        assertEquals("s1", card.getOrderId());
        // The broadcast card keeps the dispatched order's pull_type 2 even though the server reply
        // carried 0.
        assertEquals(2, card.getPullType());
    }

    @Test
    public void serialCardErrorBroadcastsOnlyTheOrderId() throws Exception {
        // An errno 1 reply makes the manager broadcast only the oid, on a different action than a
        // successful card.
        cardReply = "{\"errno\":1,\"errmsg\":\"gone\"}";
        serving.getSessionStore().setImState(new ImState(ImState.STATUS_SERVING));
        serving.getSessionStore().setOrderId("trip3");
        AtomicReference<Intent> received = new AtomicReference<>();
        BroadcastUtil.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.set(intent);
            }
        }, "action_serial_received_view_show");

        FlavorBroadOrderManager.dispatchBroadOrder(order("{\"oid\":\"s3\",\"is_serial\":1}"));
        long end = System.currentTimeMillis() + 5000;
        while (received.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("s3", received.get().getStringExtra("param_serial_strive_oid"));
        // stored before the fetch, so it stays stored
        assertEquals("s3", serving.getSessionStore().getSerialOids("trip3").get(0));
    }

    @Test
    public void normalOrderToBeShownOpensTheCurrentTripsCard() {
        serving.getSessionStore().setOrderId("trip2");
        // A normal order that is about to be shown opens the order page keyed by the current trip
        // id trip2, not by its own oid o2.
        FlavorBroadOrderManager.processBroadOrderToBeShown(order("{\"oid\":\"o2\"}"));
        RouteStackNavigator.Route top = serving.getNavigator().getTop();
        assertEquals(RouteStackNavigator.PAGE_ORDER, top.pageKey);
        assertEquals("trip2", top.bizKey);
    }

    @Test
    public void normalOrderOpensTheOrderPageAndLeavesTheRecorder() {
        BroadOrderRecorder.getInstance().recordOrder("o9");
        // Dispatching a normal order with a push token opens the order page keyed by its own oid.
        // It attaches TopSpeedInfo with scene 4 and removes the oid from the recorder.
        FlavorBroadOrderManager.dispatchBroadOrder(order("{\"oid\":\"o9\",\"push_token\":\"tk\"}"));

        RouteStackNavigator.Route top = serving.getNavigator().getTop();
        assertNotNull(top);
        assertEquals(RouteStackNavigator.PAGE_ORDER, top.pageKey);
        assertEquals("o9", top.bizKey);
        TopSpeedInfo info = top.extras.getParcelable("topSpeed");
        assertEquals("o9", info.getOid());
        assertEquals(4, info.getScene());
        assertFalse(BroadOrderRecorder.getInstance().hasOrder("o9"));
    }
}
