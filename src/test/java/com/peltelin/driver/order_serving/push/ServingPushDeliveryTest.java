/*
 * Sends DMC pushes through PushRecvDataManager.dispatch after an activity launch has registered
 * the receivers, then counts what each receiver left behind. The 991005 push is checked through
 * the events appended to Omega.trackedEvents after the size recorded before dispatch. The 991008
 * push is checked through the log lines under the receiver's tag and the intercept left pending in
 * OnlineStateBusinessService.
 */
package com.peltelin.driver.order_serving.push;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.dpush.PushRecvDataManager;
import com.didi.sdk.foundation.push.didi.listener.DiPushType;
import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 启动后经推送 SDK 收到的 991005/991008 各只让它的接收器跑一次。
 * 推送中心是进程内单例，同一 sandbox 里每个测试的 Application 都会再登记一遍接收器，
 * 所以本类单独配置（自己的 sandbox），其中只有这一个测试、一次启动。
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.peltelin.driver.order_serving.push")
public class ServingPushDeliveryTest {

    @Test
    public void eachPushRunsItsReceiverOnce() {
        Robolectric.buildActivity(Activity.class).setup();
        // Size before dispatch; the sublist after it holds only this push's events, so exactly one
        // event means the receiver ran once.
        int before = Omega.trackedEvents().size();
        dispatchDmc("{\"type\":991005,\"data\":{\"oid\":\"o1\",\"orderStatus\":4}}");
        List<Omega.Event> events = Omega.trackedEvents().subList(before, Omega.trackedEvents().size());
        assertEquals(1, events.size());
        assertEquals("hh_tech_serving_no_location_push_resp_ck", events.get(0).name);
        assertEquals("o1", events.get(0).attrs.get("oid"));
        assertEquals(4, events.get(0).attrs.get("order_status"));

        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        order.mStatus = NOrderInfo.STATUS_PICKUP;
        order.mArrivedIntercept = 1;
        // The cached o1 order in pickup status gives the 991008 push an order to match, and its
        // json payload becomes the pending intercept with state 1.
        OrderCache.getInstance().putOrder(order);
        dispatchDmc("{\"type\":991008,\"data\":{\"oid\":\"o1\",\"status\":1,\"json\":\"{\\\"state\\\":1}\"}}");
        assertEquals(1, ShadowLog.getLogsForTag("CommonDialogDmcMsgReceiver -> ").size());
        assertEquals(1, OnlineStateBusinessService.getInstance().getPendingIntercept().model.getState());
    }

    private static void dispatchDmc(String json) {
        // The dispatcher takes raw bytes, so the JSON is encoded as UTF-8 first.
        PushRecvDataManager.getInstance().dispatch(DiPushType.DMC, json.getBytes(StandardCharsets.UTF_8));
    }
}
