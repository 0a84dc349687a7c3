/*
 * Checks AddressParamUtils' traffic-report gate and its parameter validation. Each case changes
 * one input, so every result follows from that single change. The default locale is set per case
 * and put back after each test.
 */
package com.sdk.address.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

import org.junit.After;
import org.junit.Test;

import java.util.Locale;

public class AddressParamUtilsTest {

    /**
     * Captured when the test instance is built. The default locale is JVM-wide, so tearDown
     * restores it for later tests.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    @Test
    public void trafficReportIsAllowedOnlyForShownLocalRequestsInChinese() {
        AddressParam<?, ?> param = new AddressParam<>();
        param.isDisplayTrafficReport = true;
        param.productid = 260;
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        assertTrue(AddressParamUtils.isAddressTrafficReportAllowed(param));

        // Only the product id differs from the allowed case, so 362 alone turns the answer to
        // false.
        param.productid = 362;
        assertFalse(AddressParamUtils.isAddressTrafficReportAllowed(param));
        param.productid = 260;
        param.isGlobalRequest = true;
        assertFalse(AddressParamUtils.isAddressTrafficReportAllowed(param));
        param.isGlobalRequest = false;
        // Same again, with only the locale changed to US English.
        Locale.setDefault(Locale.US);
        assertFalse(AddressParamUtils.isAddressTrafficReportAllowed(param));

        PoiSelectParam<?, ?> select = new PoiSelectParam<>();
        select.isDisplayTrafficReport = true;
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        // The select-page check passes with just the flag set under the Chinese locale, and fails
        // once the flag is cleared.
        assertTrue(AddressParamUtils.isPoiTrafficReportAllowed(select));
        select.isDisplayTrafficReport = false;
        assertFalse(AddressParamUtils.isPoiTrafficReportAllowed(select));
    }

    @Test
    public void validationReportsTheFirstMissingField() {
        // Each step fills one more field. Null gives 2, a missing current address gives 5, a
        // missing target address gives 8, and both set gives 1.
        assertEquals(2, AddressParamUtils.validateAddressParam(null).code);
        AddressParam<?, ?> param = new AddressParam<>();
        assertEquals(5, AddressParamUtils.validateAddressParam(param).code);
        param.currentAddress = new RpcPoi();
        assertEquals(8, AddressParamUtils.validateAddressParam(param).code);
        param.targetAddress = new RpcPoi();
        assertEquals(1, AddressParamUtils.validateAddressParam(param).code);
    }
}
