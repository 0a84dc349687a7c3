/*
 * Decides whether traffic reports may be shown for a PoiSelectParam or an AddressParam, and checks
 * an AddressParam for missing pieces, returning a numbered Result. The two traffic checks repeat
 * the same four rules in the same order, one on each parameter type.
 */
package com.sdk.address.util;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

import java.util.Arrays;
import java.util.List;

import com.didi.sdk.business.api.LocaleManager;
import validation.Result;

/**
 * The exclusion list comes from Arrays.asList, which is fixed-size: add or remove on it throws
 * UnsupportedOperationException.
 */
public class AddressParamUtils {

    /**
     * 有一些业务线不需要交通播报
     */
    public static final List<String> EXCLUDE_TRAFFIC_REPORT_PRODUCT_IDS = Arrays.asList("362", "310", "272");

    /**
     * poiSelectParam must not be null. Each check returns false early; otherwise traffic reports are
     * allowed only in zh-CN.
     */
    public static boolean isPoiTrafficReportAllowed(PoiSelectParam poiSelectParam) {
        boolean isPoiTrafficReportAllow = false;

        if (!poiSelectParam.isDisplayTrafficReport) {
            return false;
        }

        if (poiSelectParam.isGlobalRequest) {
            return false;
        }

        // If productid is the number 362, String.valueOf yields "362", which the list contains, so
        // the result is false.
        if (EXCLUDE_TRAFFIC_REPORT_PRODUCT_IDS.contains(String.valueOf(poiSelectParam.productid))) {
            return false;
        }

        isPoiTrafficReportAllow = LocaleManager.getInstance().getLanguage().equals("zh-CN");

        return isPoiTrafficReportAllow;
    }

    /**
     * 有一些业务线不需要交通播报
     */
    public static boolean isAddressTrafficReportAllowed(AddressParam addressParam) {
        boolean isTrafficReportAllow = false;

        if (!addressParam.isDisplayTrafficReport) {
            return false;
        }

        if (addressParam.isGlobalRequest) {
            return false;
        }

        if (EXCLUDE_TRAFFIC_REPORT_PRODUCT_IDS.contains(String.valueOf(addressParam.productid))) {
            return false;
        }

        isTrafficReportAllow = LocaleManager.getInstance().getLanguage().equals("zh-CN");

        return isTrafficReportAllow;
    }

    /**
     * 校验传入的参数缺失问题
     */
    public static Result validateAddressParam(AddressParam addressParam) {
        // The first missing piece decides the code: with both addresses null the result is 5,
        // never 8, and 1 comes back only when all three are present.
        if (addressParam == null) {
            return new Result(2);
        }

        if (addressParam.currentAddress == null) {
            return new Result(5);
        }

        if (addressParam.targetAddress == null) {
            return new Result(8);
        }

        return new Result(1);
    }
}
