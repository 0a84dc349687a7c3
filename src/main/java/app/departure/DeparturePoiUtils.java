/*
 * Stateless helpers for the departure point picker. They compare POIs by exact coordinates and
 * display name, map operation names, build JSON for the connected Wi-Fi, render a view to a
 * bitmap, and make small checks on permission, city and visitor mode. Debug output goes through
 * logDebug and is gated by the static DEBUG flag. normalizeOperation and shouldUpdateRgeoPoi work
 * on the same operation names, the latter on the raw ones.
 */
package app.departure;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.didi.common.map.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocBusinessHelper;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.map.poi.Logger2;
import app.map.poi.PoiStoreLog;
import device.DeviceInfo;

public class DeparturePoiUtils {

    /**
     * This flag can be changed at runtime; while it is false, logDebug drops every message.
     */
    public static boolean DEBUG = false;

    public static void logDebug(String tag, String message) {
        if (DEBUG) {
            android.util.Log.d(tag, new StringBuilder().append("---zrz2019---").append(message).toString());
        }
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static boolean isSameCityAsCurrent() {
        return com.didi.sdk.business.api.ConfigManager.getInstance().getCityId()
                .equals(com.didi.sdk.map.mappoiselect.MapPoiSelectManager.getInstance().getCityId());
    }

    /**
     * Returns the JSON of the first non-null entry marked connected, or an empty string when the
     * list is empty or no entry is connected.
     */
    public static String getConnectedWifiJson() {
        String ret = "";
        for (LocDataDef.LocWifiInfo wifiInfo : DIDILocBusinessHelper.getInstance().getWifiInfoList()) {
            if (wifiInfo == null || !wifiInfo.connect) {
                continue;
            }
            ret = wifiInfoToJson(wifiInfo);
            break;
        }
        return ret;
    }

    public static String wifiInfoToJson(LocDataDef.LocWifiInfo wifiInfo) {
        JSONObject obj = new JSONObject();
        // A JSONException skips the remaining keys, so the result can be a partial object but no
        // exception escapes. The mac field is written under the key bssid.
        try {
            obj.put("bssid", wifiInfo.mac);
            obj.put("ssid", wifiInfo.ssid);
            obj.put("level", wifiInfo.level);
            obj.put("time_diff", wifiInfo.time_diff);
        } catch (JSONException e) {
            //do nothing
        }
        return obj.toString();
    }

    /**
     * Groups an operation name; unknown ones fall back to the default.
     */
    public static String normalizeOperation(String defaultOpration, String operation) {
        // Folds aliases into three groups: back_to_loc gives follow_location and sug_poi gives
        // rec_poi. An unmatched name such as default returns defaultOpration. A null operation
        // makes the String switch throw NullPointerException.
        switch (operation) {
            case "follow_location":
            case "back_to_loc":
                return "follow_location";
            case "change_city":
            case "drag_map":
            case "tab_to_firstpage":
            case "bubble_to_firstpage":
                return "drag_map";
            case "rec_poi":
            case "sug_poi":
                return "rec_poi";
        }
        return defaultOpration;
    }

    public static boolean isSameDisplayName(RpcPoi prePoi, RpcPoi currentPoi) {
        // Both names must be non-empty, so two POIs with empty names count as different.
        return (prePoi != null && prePoi.base_info != null
                && currentPoi != null && currentPoi.base_info != null
                && !TextUtils.isEmpty(prePoi.base_info.displayname)
                && !TextUtils.isEmpty(currentPoi.base_info.displayname)
                && prePoi.base_info.displayname.equals(currentPoi.base_info.displayname));
    }

    public static boolean isSameLocation(RpcPoi prePoi, RpcPoi currentPoi) {
        // Coordinates are compared with exact double equality, unlike GeoUtils.isApproxSameLatLng.
        // A null POI or a null base_info gives false.
        return (prePoi != null && currentPoi != null
                && prePoi.base_info != null && currentPoi.base_info != null
                && prePoi.base_info.lat == currentPoi.base_info.lat
                && prePoi.base_info.lng == currentPoi.base_info.lng);
    }

    public static boolean containsSamePoi(List<RpcPoi> sugPois, RpcPoi poi) {
        if (utils.CollectionUtils.isEmpty(sugPois)
                || poi == null) {
            return false;
        }

        for (RpcPoi sugPoi : sugPois) {
            // Null list elements are tolerated because isSameLocation returns false for them.
            if (DeparturePoiUtils.isSameLocation(sugPoi, poi)) return true;
        }
        return false;
    }

    public static boolean containsSamePoiAndName(List<RpcPoi> sugPois, RpcPoi poi) {
        if (utils.CollectionUtils.isEmpty(sugPois)
                || poi == null) {
            return false;
        }

        for (RpcPoi sugPoi : sugPois) {
            // A match needs a single element that agrees on both the exact coordinates and a
            // non-empty display name.
            if (DeparturePoiUtils.isSameLocation(sugPoi, poi)
                    && DeparturePoiUtils.isSameDisplayName(sugPoi, poi)) return true;
        }
        return false;
    }

    /**
     * 将view 转为bitmap
     */
    public static Bitmap getViewBitmap(View view) {

        if (view == null) {
            return null;
        }

        view.setDrawingCacheEnabled(true);

        // Replaces any existing layout params, then measures with UNSPECIFIED specs so the view
        // takes its natural wrap-content size whatever its parent is.
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();

        // The bitmap returned is the view's own drawing cache at the measured size, not a separate
        // copy.
        return view.getDrawingCache();
    }

    public static float getMapLevel() {
        // Despite the name, the result is the adsorb rate that MapApolloConfig.getAdsorbRate picks
        // for the current drag count.
        return MapApolloConfig.getAdsorbRate(com.didi.sdk.map.mappoiselect.MapPoiSelectManager.getInstance().getDragTimes());
    }

    public static boolean containsSameDeparturePoi(List<pickup.DeparturePoint> sugPois, RpcPoi poi) {
        if (utils.CollectionUtils.isEmpty(sugPois)
                || poi == null) {
            return false;
        }
        for (pickup.DeparturePoint sugPoi : sugPois) {
            // Null departure points are skipped; the others match on the exact coordinates of
            // their POI.
            if (sugPoi != null && DeparturePoiUtils.isSameLocation(sugPoi.getPoi(), poi)) return true;
        }
        return false;
    }

    public static String getAppType(Context context) {
        String appType = "";
        if (context == null) {
            return appType;
        }
        // Two known package names map to 2 and 3, and any other package gets 1. A null context
        // returns an empty string before this point.
        switch (DeviceInfo.getPackageName(context.getApplicationContext())) {
            case "com.sdu.didi.gsui":
                appType = "2";
                break;
            case "com.didi.es.psngr":
                appType = "3";
                break;
            default:
                appType = "1";
                break;
        }
        return appType;
    }

    public static boolean shouldUpdateRgeoPoi(String lastOp, RpcPoi lastShowPoi, RpcPoi gpsPoi) {
        PoiStoreLog.log("departurestore", "updateRgeoPoi op:" + lastOp);
        // With nothing shown, no GPS POI and op default, the result is true. Otherwise only the
        // raw names that normalizeOperation folds into follow_location or drag_map count. rec_poi,
        // sug_poi and null give false.
        if (lastShowPoi == null && gpsPoi == null && TextUtils.equals(lastOp, "default")) {
            return true;
        }
        return TextUtils.equals(lastOp, "follow_location") || TextUtils.equals(lastOp, "back_to_loc")
                || TextUtils.equals(lastOp, "drag_map") || TextUtils.equals(lastOp, "change_city")
                || TextUtils.equals(lastOp, "bubble_to_firstpage") || TextUtils.equals(lastOp, "tab_to_firstpage");
    }

    /**
     * 权限是否获取
     */
    public static boolean hasCoarseLocationPermission(@NonNull Context context) {
        // The check runs against the application context rather than the given one.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static LatLng toLatLng(location.LocationPoint poi) {
        if (poi != null) {
            // Altitude is kept as well; a null point gives null.
            return new LatLng(poi.latitude, poi.longitude, poi.altitude);
        }
        return null;
    }

    /**
     * 是否允许在游客模式下显示
     */
    public static boolean isAllowDisplayInVisitorMode(@NonNull Context context, boolean isVisitMode, boolean isHasAddDepartureMarker) {
        // The logged permission state does not affect the result. The result is true only in
        // visitor mode when no departure marker has been added yet.
        Logger2.log("departure", "isAllowDisplayInVisitorMode isVisitMode = " + isVisitMode
                + " ，isHasLocationPermission=" + hasCoarseLocationPermission(context)
                + "， isHasAddDepartureMarker= )" + isHasAddDepartureMarker);
        return isVisitMode && !isHasAddDepartureMarker;
    }
}
