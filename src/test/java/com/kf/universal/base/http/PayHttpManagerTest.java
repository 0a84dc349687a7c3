/*
 * Checks the parameter map that HttpManager.buildParams builds from UniversalPayParams, the static
 * PayBaseParamUtil store, a caller map and a body object. The URL points at an unused local port,
 * since buildParams is called directly and no request is sent.
 */
package com.kf.universal.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kf.universal.base.utils.PayBaseParamUtil;
import com.kf.universal.open.param.UniversalPayParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayHttpManagerTest {

    public static class Body {
        public String coupon_id = "c1";
        public int amount = 12;
    }

    @After
    public void tearDown() {
        // PayBaseParamUtil is static, so values put by one test would reach the next one without
        // this clear.
        PayBaseParamUtil.clear();
    }

    @Test
    public void baseParamsCarryOrderAndStoredTokenWins() {
        UniversalPayParams pay = new UniversalPayParams();
        pay.oid = "o1";
        pay.bid = 260;
        pay.outToken = "out";
        PayBaseParamUtil.putParam("token", "stored");
        PayBaseParamUtil.putParam("city_id", 1);
        HttpManager manager = new HttpManager(RuntimeEnvironment.getApplication(), pay, "http://127.0.0.1:1");

        Map<String, String> extra = new HashMap<>();
        extra.put("oid", "o2");
        // Expected precedence: the extra map's oid o2 beats pay.oid o1, and the stored token beats
        // pay.outToken. The Body fields are flattened into the map, and numbers become strings, so
        // bid 260 gives "260" and amount 12 gives "12".
        Map<String, Object> params = manager.buildParams(extra, new Body());
        assertEquals("o2", params.get("oid"));
        assertEquals("260", params.get("product_id"));
        assertEquals("stored", params.get("token"));
        assertEquals("1", params.get("city_id"));
        assertEquals("c1", params.get("coupon_id"));
        assertEquals("12", params.get("amount"));
        assertEquals("zh-CN", params.get("lang"));
        assertFalse(String.valueOf(params.get("app_uni_id")).isEmpty());
    }

    @Test
    public void withoutPayParamsOrderKeysAreLeftOut() {
        HttpManager manager = new HttpManager(RuntimeEnvironment.getApplication(), null, "http://127.0.0.1:1");
        // With null pay params, a null extra map and a null body, the order keys are left out,
        // while suuid is still present.
        Map<String, Object> params = manager.buildParams(null, null);
        assertFalse(params.containsKey("oid"));
        assertFalse(params.containsKey("product_id"));
        assertTrue(params.containsKey("suuid"));
    }
}
