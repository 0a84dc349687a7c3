/*
 * Tests three pieces. PayHybridModule's coupon and deduction bridge calls set the host activity's
 * result. OmegaUtils adds order fields from the OrderStore singleton to tracked events.
 * CommonPopWindow builds, reuses and rebuilds its PopupWindow. tearDown clears OrderStore so
 * stored pay params do not leak into later tests.
 */
package com.kf.universal.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.base.hybrid.PayHybridModule;
import com.kf.universal.base.omega.OmegaUtils;
import com.kf.universal.base.omega.OrderStore;
import com.kf.universal.open.param.UniversalPayParams;
import com.kf.universal.pay.onecar.R;
import com.kf.universal.pay.onecar.widget.CommonPopWindow;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayBridgeAndTrackingTest {

    @After
    public void tearDown() {
        OrderStore.INSTANCE.setPayParams(null);
    }

    @Test
    public void selectedCouponReturnsCouponAndFinishes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The module reaches its activity through this supplier, so result calls land on the
        // Robolectric activity.
        PayHybridModule module = new PayHybridModule(() -> activity);
        // The second argument is passed as null, and the call still completes.
        module.selectedCoupon(new JSONObject("{\"coupon_id\":\"c1\",\"select_best_combination\":1}"), null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("c1", data.getStringExtra("para_coupons_select"));
        assertEquals(1, data.getIntExtra("para_select_best_combination", 0));
        // Selecting a coupon also finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelKeepsBestFlagAndDeductionPassesJson() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayHybridModule module = new PayHybridModule(() -> activity);
        module.selectedCoupon(new JSONObject("{\"coupon_id\":\"c1\",\"select_best_combination\":1}"), null);
        // Cancel sets the coupon to "" but keeps best-combination 1 from the earlier select, so
        // the module keeps state between calls.
        module.cancelSelectedCoupon(new JSONObject(), null);
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("", data.getStringExtra("para_coupons_select"));
        assertEquals(1, data.getIntExtra("para_select_best_combination", 0));
        module.selectDeduction(new JSONObject("{\"id\":7}"), null);
        // The deduction JSON is passed through as its string form under param_change_dachejin.
        assertEquals("{\"id\":7}", shadowOf(activity).getResultIntent().getStringExtra("param_change_dachejin"));
    }

    @Test
    public void orderFieldsAreAddedToEvents() {
        UniversalPayParams params = new UniversalPayParams();
        params.oid = "oid1";
        params.bid = 260;
        params.isPrepay = true;
        params.source = 5;
        OrderStore.INSTANCE.setPayParams(params);
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("k", "v");
        // trackOrderEvent merges order fields from the stored params into the caller's attributes.
        OmegaUtils.trackOrderEvent("kf_test_ck", attrs);
        List<Omega.Event> events = Omega.trackedEvents();
        Omega.Event last = events.get(events.size() - 1);
        assertEquals("kf_test_ck", last.name);
        assertEquals("oid1", last.attrs.get("order_id"));
        // Expected source is 1 although params.source is 5, so this attribute is not copied
        // straight from that field.
        assertEquals(1, last.attrs.get("source"));
        // Caller attributes are kept next to the added order fields.
        assertEquals("v", last.attrs.get("k"));

        // With no stored params, trackEvent records an event with no attributes at all.
        OrderStore.INSTANCE.setPayParams(null);
        OmegaUtils.trackEvent("kf_plain_ck");
        events = Omega.trackedEvents();
        assertTrue(events.get(events.size() - 1).attrs.isEmpty());
    }

    /**
     * Minimal popup subclass that supplies the required hooks. Its bracketed toDisplayText makes
     * the text transform visible, and its offsets are zero.
     */
    static class TipsPop extends CommonPopWindow {
        TipsPop(android.content.Context context) {
            super(context);
        }

        @Override
        public CharSequence toDisplayText(String text) {
            return "[" + text + "]";
        }

        @Override
        public int getLayoutId() {
            return R.layout.universal_pay_tips_pop;
        }

        @Override
        public boolean isOutsideTouchable() {
            return true;
        }

        @Override
        public int getXOffset(View anchor) {
            return 0;
        }

        @Override
        public int getYOffset(View anchor) {
            return 0;
        }
    }

    @Test
    public void popupIsShownOnceAndRebuiltAfterDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor);
        activity.setContentView(root);
        TipsPop pop = new TipsPop(activity);
        pop.setTipsText("hi");
        // setTipsText passes the text through toDisplayText before putting it on the tips view,
        // giving "[hi]".
        assertEquals("[hi]", ((TextView) pop.getMView().findViewById(R.id.pay_tips_text)).getText().toString());
        PopupWindow first = pop.show(anchor);
        // Showing again while the popup is up returns the same window instead of building a second
        // one.
        assertSame(first, pop.show(anchor));
        pop.dismiss();
        // After dismiss, show builds a new window.
        assertTrue(first != pop.show(anchor));
    }
}
