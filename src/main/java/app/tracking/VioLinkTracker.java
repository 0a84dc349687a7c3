/*
 * Builds parameter maps for two link-exposure events and sends them through Omega. Each public
 * track method fills a fresh HashMap from the VioLinkParams fields. It takes the POI id from the
 * park-line address, and the current coordinates from LocationHelper when a Context is present. It
 * then hands the map to reportEvent with a fixed event id. A missing nested object only leaves its
 * keys out; the event is still reported.
 */
package app.tracking;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didichuxing.omega.sdk.Omega;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.parkline.ParkLineParam;

import java.util.HashMap;
import java.util.Map;

import s4.VioLinkParams;
import u4.LocationHelper;

public class VioLinkTracker {
    /**
     * 埋点上报
     */
    public static void trackSixFiveVioLink(String personaOmegaTraceId, String traceId, VioLinkParams callback) {
        // A null callback still reports the event, with an empty map.
        Map<String, Object> per = new HashMap<>();

        // 从参数中获取 priceParam 和相关信息
        if (callback != null) {
            ParkLineParam priceParam = callback.parkLineParam;
            if (priceParam != null) {
                RpcPoiBaseInfo address = priceParam.address;
                if (address != null) {
                    per.put("poi_id", address.poi_id);
                }
            }

            // 获取 Context 和经纬度
            Context context = callback.context;
            if (context != null) {
                LatLng latLng = LocationHelper.getCurrentLatLng(context);
                if (latLng != null) {
                    per.put("user_lat", latLng.latitude);
                    per.put("user_lng", latLng.longitude);
                }
            }

            // A primary map is sent as "1" and any other map as "2".
            per.put("map_kind", callback.isPrimaryMap ? "1" : "2");
        }

        reportEvent("map_six_five_vio_link_sw", per);
    }


    /**
     * 上报 map_vio_link_sw 埋点，带上 search_id、line_type 和页面场景。
     */
    public static void trackVioLink(String personaOmegaTraceId, String traceId,
                                    VioLinkParams callback,
                                    String lineType) {
        Map<String, Object> per = new HashMap<>();

        // search_id, line_type and sence are put before the null check, so they are present even
        // when callback is null.
        per.put("search_id", traceId);
        per.put("line_type", lineType);
        // personaOmegaTraceId must not be null, because getSenceCode switches on it.
        per.put("sence", getSenceCode(personaOmegaTraceId));

        if (callback != null) {
            per.put("order_id", callback.orderId);
            // 从参数中获取 priceParam 和相关信息
            ParkLineParam priceParam = callback.parkLineParam;
            if (priceParam != null) {
                RpcPoiBaseInfo address = priceParam.address;
                if (address != null) {
                    per.put("poi_id", address.poi_id);
                }
            }

            // 获取 Context 和经纬度
            Context context = callback.context;
            if (context != null) {
                LatLng latLng = LocationHelper.getCurrentLatLng(context);
                if (latLng != null) {
                    per.put("user_lat", latLng.latitude);
                    per.put("user_lng", latLng.longitude);
                }
            }

            per.put("order_id", callback.orderId);
        }

        reportEvent("map_vio_link_sw", per);
    }

    /**
     * Both track methods end here, and the map goes to Omega.trackEvent as it was built.
     */
    public static void reportEvent(String eventId, Map<String, Object> per) {
        // 实际埋点逻辑
        Omega.trackEvent(eventId, per);
    }

    /**
     * Maps page keys to scene codes 1–4; for example, "wait_rsp_page" gives 2. An unknown key
     * gives -1, and a null key throws NullPointerException.
     */
    public static int getSenceCode(String personaOmegaTraceId) {
        switch (personaOmegaTraceId) {
            case "main_page":
                return 1;
            case "wait_rsp_page":
                return 2;
            case "passenger_share_track_page":
                return 3;
            case "departure_confirm_page":
                return 4;
            default:
                return -1;
        }
    }
}
