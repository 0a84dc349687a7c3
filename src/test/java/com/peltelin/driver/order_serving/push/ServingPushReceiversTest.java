/*
 * Calls the serving push receivers and ArrivedInterceptUtil directly, without the push dispatcher,
 * and checks the state they leave in shared singletons: the order cache, the loading indicator,
 * the pending intercept in OnlineStateBusinessService and the recorded events. setUp and tearDown
 * both clear the cache and end any pending intercept with finishIntercept(0, 0, null), so one
 * test's intercept is not seen by the next. The network case points ApiConfig at a local HTTP
 * server that records each request's path and body and always answers with an intercept model of
 * state 3.
 */
package com.peltelin.driver.order_serving.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.didi.sdk.business.api.ApiConfig;
import com.didi.sdk.business.api.LoadingService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.order_serving.modifydeparture.api.ModifyDepartureBiz;
import com.peltelin.driver.order_serving.modifydeparture.model.ModifyDepartureResultModel;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil;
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
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import pushmodel.DmcMessage;

@RunWith(RobolectricTestRunner.class)
public class ServingPushReceiversTest {

    @Before
    public void setUp() {
        OrderCache.getInstance().clear();
        LoadingService.getInstance().hideLoading();
        // Ending any intercept here lets the later getPendingIntercept() null check start from
        // nothing.
        OnlineStateBusinessService.getInstance().finishIntercept(0, 0, null);
        // A started activity is set up before each test, ahead of the dialogs the intercept tests
        // look for.
        Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() {
        OrderCache.getInstance().clear();
        OnlineStateBusinessService.getInstance().finishIntercept(0, 0, null);
        ApiConfig.getInstance().setBaseUrl(ApiConfig.DEFAULT_BASE_URL);
    }

    /**
     * Builds a cached order with only id, status and arrived-intercept flag set; every other field
     * keeps the NOrderInfo default.
     */
    private static NOrderInfo order(String oid, int status, int arrivedIntercept) {
        NOrderInfo o = new NOrderInfo();
        o.mOrderId = oid;
        o.mStatus = status;
        o.mArrivedIntercept = arrivedIntercept;
        return o;
    }

    @Test
    public void noLocationPushIsTracked() throws Throwable {
        // The receiver is called directly, and the event copies the message's oid and status into
        // oid and order_status.
        new ServingNoLocationDmcMsgReceiver().onReceived(new DmcMessage<>(991005, new ServingNoLocationMsg("o1", 4)));
        List<Omega.Event> events = Omega.trackedEvents();
        Omega.Event last = events.get(events.size() - 1);
        assertEquals("hh_tech_serving_no_location_push_resp_ck", last.name);
        assertEquals("o1", last.attrs.get("oid"));
        assertEquals(4, last.attrs.get("order_status"));
        // The receiver declares 991005 as its first target message type.
        assertEquals(991005, new ServingNoLocationDmcMsgReceiver().getTargetMsgTypes()[0]);
    }

    @Test
    public void arrivedInterceptPushStartsInterceptForCurrentPickupOrder() throws Throwable {
        OrderCache.getInstance().putOrder(order("o1", NOrderInfo.STATUS_PICKUP, 1));
        CommonDialogDmcMsgReceiver receiver = new CommonDialogDmcMsgReceiver();
        // 别的订单的消息：忽略
        receiver.onReceived(new DmcMessage<>(991008, new CommonDialogDmcResultMsg("o2", 1, "{\"state\":1}")));
        assertNull(OnlineStateBusinessService.getInstance().getPendingIntercept());

        // This message's oid matches the cached pickup order, so its json becomes the pending
        // intercept model with state 1, shown as a dialog built from title and content.
        receiver.onReceived(new DmcMessage<>(991008, new CommonDialogDmcResultMsg("o1", 1,
                "{\"state\":1,\"next_state\":2,\"title\":\"到达确认\",\"content\":\"乘客已上车？\",\"buttons\":[{\"text\":\"已上车\",\"status\":19}]}")));
        // 拦截弹窗显示标题与内容，发起检查时的加载态结束
        assertFalse(LoadingService.getInstance().isShowing());
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("到达确认", dialog.getTitle().toString());
        assertEquals("乘客已上车？", dialog.getMessage().toString());
        InterceptModel model = OnlineStateBusinessService.getInstance().getPendingIntercept().model;
        assertEquals(1, model.getState());

        // 按钮的结果状态 19：推进到下一阶段并重新拦截
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's follow-up runs through the main looper, so the looper is drained before
        // reading state 2, which matches next_state in the payload.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, OnlineStateBusinessService.getInstance().getPendingIntercept().model.getState());
    }

    @Test
    public void arrivedInterceptRules() {
        // A null model is rejected at once.
        assertFalse(ArrivedInterceptUtil.checkArrivedIntercept(null));
        OrderCache.getInstance().putOrder(order("o1", NOrderInfo.STATUS_SERVING, 1));
        // An order in serving status does not trigger an intercept even with the flag set, and no
        // loading indicator is left showing.
        assertFalse(ArrivedInterceptUtil.checkArrivedIntercept(new InterceptModel()));
        assertFalse(LoadingService.getInstance().isShowing());
    }

    @Test
    public void applyArrivedRequestsServerAndChecksReturnedModel() throws Exception {
        // Capacity 4 is above the two requests this test makes; add() throws if the queue is ever
        // full.
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Stores the path plus the raw body; the body is multipart form data, so fields are
            // matched below by their name header, a blank line and then the value.
            bodies.add(exchange.getRequestURI().getPath() + "?" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = "{\"errno\":0,\"data\":{\"intercept_model\":{\"state\":3}}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        try {
            // A base URL with an /api/ prefix shows that request paths are appended to it rather
            // than replacing it.
            ApiConfig.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
            OrderCache.getInstance().putOrder(order("o9", NOrderInfo.STATUS_PICKUP, 0));
            ArrivedInterceptUtil.applyArrivedAppoint();
            // Waits up to 5 seconds for the server thread; a null here means no request arrived,
            // and the startsWith call below then throws.
            String applied = bodies.poll(5, TimeUnit.SECONDS);
            assertTrue(applied, applied.startsWith("/api/dApplyArrived?") && applied.contains("name=\"oid\"\r\n\r\no9\r\n"));
            // Polls up to 100 rounds of 20 ms (about 2 s), draining the main looper, until the
            // returned model becomes the pending intercept.
            for (int i = 0; i < 100 && OnlineStateBusinessService.getInstance().getPendingIntercept() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // State 3 is the value in the server's reply, so the returned intercept_model is what
            // became pending.
            assertEquals(3, OnlineStateBusinessService.getInstance().getPendingIntercept().model.getState());

            // 修改上车点：POST baseUrl + dUpdateDeparture
            AtomicReference<ModifyDepartureResultModel> result = new AtomicReference<>();
            // The same server answers this request too, so only errno 0 is checked on the parsed
            // result.
            new ModifyDepartureBiz().updateDeparture("u1", "o1", new NetRequestCallback<ModifyDepartureResultModel>() {
                @Override
                public void onReceiveResponse(String requestId, ModifyDepartureResultModel response) {
                    result.set(response);
                }

                @Override
                public void onReceiveError(String requestId, BaseNetResponse response) {
                }
            });
            String updated = bodies.poll(5, TimeUnit.SECONDS);
            assertTrue(updated, updated.startsWith("/api/dUpdateDeparture?")
                    && updated.contains("name=\"update_id\"\r\n\r\nu1\r\n") && updated.contains("name=\"oid\"\r\n\r\no1\r\n"));
            // Polls the same way until the response callback runs; onReceiveError leaves result
            // null, which makes the errno read below throw.
            for (int i = 0; i < 100 && result.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(0, result.get().errno);
        } finally {
            // Stopped in finally so a failed assertion does not leave the port bound.
            server.stop(0);
        }
    }
}
