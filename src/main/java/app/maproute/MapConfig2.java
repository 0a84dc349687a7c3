/*
 * Chooses map features and a MapVendor by comparing the package name, read through
 * DeviceInfo.getPackageName on the application context, with fixed package constants. It also
 * reads remote switches via Apollo, branching on fiftytworlvfgrgx() of the IToggle that a key
 * constant or an equal literal yields. The class keeps no mutable state, so its methods can be
 * called in any order.
 */
package app.maproute;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import device.DeviceInfo;

/**
 * Static helpers that choose map features and the map vendor from the DeviceInfo.getPackageName value and
 * remote toggles.
 */
public class MapConfig2 {

    /**
     * Returns true with no package or toggle check.
     */
    public static boolean isSupported() {
        return true;
    }

    public static final String demoPackage = "com.didichuxing.map.maprouter.demo";
    public static final String demoTwPackage = "com.didichuxing.map.maprouter.demo.tw";
    public static final String demoHkPackage = "com.didichuxing.map.maprouter.demo.hk";
    public static final String demoJpPackage = "com.didichuxing.map.maprouter.demo.jp";
    public static final String demoGlobalPackage = "com.didichuxing.map.maprouter.demo.global";

    public static final String psngerPackage = "com.sdu.didi.psnger";
    public static final String gsuiPackage = "com.sdu.didi.gsui";
    public static final String gsuiTwPackage = "com.sdu.didi.gsui.tw";
    public static final String gsuiJpPackage = "com.sdu.didi.gsui.jp";
    public static final String gsuiHkPackage = "com.sdu.didi.gsui.hk";
    public static final String providerPackage = "com.didichuxing.provider";
    public static final String didiglobalKeyword = "didiglobal";
    public static final String didiglobalDriverPackage = "com.didiglobal.driver";
    public static final String didiglobalDriverAuPackage = "com.didiglobal.driver.au";
    public static final String app99PaxPackage = "com.app99.pax";
    public static final String app99DriverPackage = "com.app99.driver";
    public static final String didiKeyword = "didi";
    public static final String tencentKeyword = "tencent";
    public static final String sharetrackPackage = "com.didi.sharetrack";

    public static final String hwiNaviFeatureToggle = "didimap_android_hwi_navi_feature_toggle";
    public static final String hwiNaviBobaoToggle = "didimap_android_hwi_navi_bobao_toggle";
    public static final String mapTypeToggle = "didimap_android_map_type_toggle";
    public static final String newMapTypeToggle = "didimap_android_new_map_type_toggle";
    public static final String psgerNewMapTypeToggle = "didimap_android_psger_new_maptype_toggle";
    public static final String passengerMapTypeToggle = "didimap_android_passenger_maptype_toggle";
    public static final String sofaDriverDidiMapToggle = "sofa_driver_didi_map";
    public static final String mapTypeKey = "map_type";
    public static final String naviFeatureKey = "NAVI_FEATURE";
    /**
     * Uses a literal equal to mapTypeToggle rather than the constant itself.
     */
    public static boolean isMapTypeToggleOn() {
        return Apollo.fiftytwoyqtcegbai("didimap_android_map_type_toggle").fiftytworlvfgrgx();
    }

    /**
     * When the toggle is on, returns the naviFeatureKey value read from fiftytwogalov() with "" as
     * the default. Otherwise it returns "", so callers can't tell an off toggle from a missing
     * value.
     */
    public static String naviFeature() {
        IToggle toggle = Apollo.fiftytwoyqtcegbai(hwiNaviFeatureToggle);
        if (toggle.fiftytworlvfgrgx()) {
            return toggle.fiftytwogalov().fiftytwojmdzepif(naviFeatureKey, "");
        }

        return "";
    }

    // 是否显示Google瓦片
    public static final String googleTileToggleKey = "hawaii_show_google_tile_toggle";
    /**
     * Only the passenger package consults the remote switch, passing true as the second argument;
     * a null context or any other package yields false.
     */
    public static boolean isGoogleTileEnabled(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = context.getApplicationContext() != null ? DeviceInfo.getPackageName(context.getApplicationContext()) : "";
        if (packageName.equals(psngerPackage)) {
            return Apollo.fiftytwoaziaezuc(googleTileToggleKey, true).fiftytworlvfgrgx();
        } else {
            return false;
        }
    }

    /**
     * Returns a vendor fixed for the matching package, where the first matching branch decides;
     * otherwise it falls back to the requested vendor, or DIDI when that is null.
     */
    public static MapVendor chooseVendor(MapVendor mapVendor, Context context) {
        // Stays empty without a context or application context, so only the final fallback
        // applies.
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = DeviceInfo.getPackageName(context.getApplicationContext());
        }

        boolean useGoogleMapForTencent;
        // The passenger package keeps GOOGLE only when it is requested; DMAP_ONLY, any other
        // vendor and null all become DIDI.
        if (packageName.equals(psngerPackage)) {
            if (mapVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            }

            if (mapVendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }

            return MapVendor.DIDI;
        } else if (packageName.equals(gsuiPackage)) {
            // For gsui, this toggle picks TENCENT when on and DIDI when off, ignoring the
            // requested vendor.
            if (Apollo.fiftytwoyqtcegbai("didimap_android_new_map_type_toggle").fiftytworlvfgrgx()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        } else if (providerPackage.equals(packageName)) {
            // With this toggle off there is no return, so control reaches the final fallback.
            useGoogleMapForTencent = Apollo.fiftytwoyqtcegbai("sofa_driver_didi_map").fiftytworlvfgrgx();
            if (useGoogleMapForTencent) {
                return MapVendor.DIDI;
            }
        } else if (app99PaxPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (app99DriverPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (gsuiTwPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (demoPackage.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (gsuiJpPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (gsuiHkPackage.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (demoPackage.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (demoTwPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (demoJpPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (demoHkPackage.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (didiglobalDriverPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (demoGlobalPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (didiglobalDriverAuPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(didiglobalKeyword) > 0) {
            return MapVendor.GOOGLE;
        } else if (sharetrackPackage.equals(packageName)) {
            return MapVendor.DIDI;
        }

        // Reached by unlisted packages and by the provider package when its toggle is off.
        return (mapVendor == null) ? MapVendor.DIDI :  mapVendor;
    }
}
