/*
 * Gathers one-shot timestamps, coordinates and codes from map startup into one shared attribute
 * map and reports them as the Omega event "map_element_show_time". Every record method writes only
 * when its guard key is absent, so the first call wins until reset() clears the map.
 * recordAnnotationUpdate ends by calling fillDefaultsAndReport, which puts -1 into missing stage
 * times and tracks the event once per reset. All instance methods are synchronized, so callers on
 * different threads share the singleton from getInstance() under one lock.
 */
package app.map.poi;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapPerfTracker {

    /**
     * The key constants below name attributes in eventAttrs; every stored pair is attached to the
     * reported event.
     */
    public static final String splashStartTime = "splash_start_time";

    public static final String appLaunchType = "app_launch_type";

    public static final String appLaunchTime = "app_launch_time";

    public static final String mainActivityCreateTime = "mainactivity_create_time";

    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";

    public static final String coldLabel = "cold";

    public static final String mapFragmentCreateTime = "mapfragment_create_time";

    public static final String locStartTime = "loc_start_time";

    public static final String internalMapInitializedTime = "internal_map_initialized_time";

    public static final String mapCreateTime = "map_create_time";

    public static final String mapInitializeTime = "map_initialize_time";

    public static final String locFirstCallbackTime = "loc_first_callback_time";

    /** 定位首次错误的错误码 */
    public static final String locFirstErrCode = "loc_first_err_code";

    public static final String locFirstErrTime = "loc_first_err_time";

    public static final String locFirstShowLng = "loc_first_show_lng";

    public static final String locFirstShowLat = "loc_first_show_lat";

    public static final String locFirstShowTime = "loc_first_show_time";

    /** 地图显示时间 */
    public static final String mapShowTime = "map_show_time";

    public static final String hotLabel = "hot";

    public static final String productId = "productid";

    public static final String addProductIdTime = "add_productid_time";

    public static final String locationPoiRequestTime = "locationpoi_request_time";

    public static final String locationPoiResponseCode = "locationpoi_response_code";

    public static final String locationPoiResponseTime = "locationpoi_response_time";

    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String pinResultLat3 = "pin_result_lat3";

    /** 请求大头针的时机 */
    public static final String pinRequestTime = "pin_request_time";

    public static final String pinResponseLng = "pin_response_lng";

    public static final String pinResponseLat = "pin_response_lat";

    public static final String pinResponseState = "pin_response_state";

    /** 收到大头针回复的时机 */
    public static final String pinResponseTime = "pin_response_time";

    /** 展示气泡的时间 */
    public static final String bubbleShowTime = "bubble_show_time";

    /**气泡中展示的 eta info*/
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";

    /**eta 气泡展示的时间*/
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";

    public static final String mapViewAdjustCount = "mapview_adjust_count";

    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";

    /** 更新 annotation 的时间 */
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";

    public static final String mapVendor = "map_vendor";

    /**
     * Shared by all record methods and emptied only by reset(); values are boxed Double, Integer,
     * Long or String depending on the recorder.
     */
    public Map<String, Object> eventAttrs = new HashMap<String, Object>();
    /** 事件是否已上报 */
    public boolean reported = false;

    public static MapPerfTracker instance;

    /**
     * Lazily creates the shared tracker; the class-level lock stops two first callers from each
     * creating one.
     */
    public static synchronized MapPerfTracker getInstance() {
        if (instance == null) {
            instance = new MapPerfTracker();
        }
        return instance;
    }

    /**
     * Clears every attribute and the reported flag together, so the next fillDefaultsAndReport
     * sends a fresh event.
     */
    public synchronized void reset() {
        eventAttrs.clear();
        reported = false;
    }

    public synchronized void ensureValues() {
        if (eventAttrs == null) {
            return;
        }

    }

    /**
     * 地图获取到的第一落点位置
     */
    synchronized public void recordPinResult1(double lng, double lat) {
        // Only the latitude key is checked, and both coordinates are written together. Example:
        // recordPinResult1(116.3, 39.9) stores lng1=116.3 and lat1=39.9; later calls are ignored
        // until reset().
        if (eventAttrs.get(pinResultLat1) == null) {
            eventAttrs.put(pinResultLat1, lat);
            eventAttrs.put(pinResultLng1, lng);
        }
    }

    /**
     * 地图获取到的第二落点位置
     */
    synchronized public void recordPinResult2(double lng, double lat) {
        if (eventAttrs.get(pinResultLat2) == null) {
            eventAttrs.put(pinResultLat2, lat);
            eventAttrs.put(pinResultLng2, lng);
        }
    }

    /**
     * 地图获取到的第三落点位置
     */
    synchronized public void recordPinResult3(double lng, double lat) {
        if (eventAttrs.get(pinResultLat3) == null) {
            eventAttrs.put(pinResultLat3, lat);
            eventAttrs.put(pinResultLng3, lng);
        }
    }

    /**
     * Keeps the first product id together with the wall-clock time it arrived.
     */
    synchronized public void recordProductId(int producId) {
        if (eventAttrs.get(productId) == null) {
            eventAttrs.put(productId, producId);
            eventAttrs.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordAppLaunchType(String type) {
        if (eventAttrs.get(appLaunchType) == null) {
            eventAttrs.put(appLaunchType, type);
            eventAttrs.put(appLaunchTime,System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponse(int code) {
        if (eventAttrs.get(locationPoiResponseCode) == null) {
            eventAttrs.put(locationPoiResponseCode, code);
            eventAttrs.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Stores the position and the caller's time once, but reports on every call; repeats send
     * nothing because fillDefaultsAndReport checks reported.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (eventAttrs.get(annotationUpdateLng) == null) {
            eventAttrs.put(annotationUpdateLng, lng);
            eventAttrs.put(annotationUpdateLat, lat);
            eventAttrs.put(annotationUpdateTime, time);
        }
        fillDefaultsAndReport();
    }

    /**
     * Fills ten stage times with -1 when absent, boxed as Integer while recorded times are Long.
     * For mapCreateTime, mapInitializeTime, mapShowTime and internalMapInitializedTime the
     * recorder's guard is the time key itself, so a -1 blocks a later real value until reset();
     * recorders guarded by another key still overwrite their time.
     */
    public synchronized void fillDefaultsAndReport() {
        if (eventAttrs.get(mapCreateTime) == null) {
            eventAttrs.put(mapCreateTime, -1);
        }
        if (eventAttrs.get(mapInitializeTime) == null) {
            eventAttrs.put(mapInitializeTime, -1);
        }
        if (eventAttrs.get(locFirstShowTime) == null) {
            eventAttrs.put(locFirstShowTime, -1);
        }
        if (eventAttrs.get(mapShowTime) == null) {
            eventAttrs.put(mapShowTime, -1);
        }
        if (eventAttrs.get(pinRequestTime) == null) {
            eventAttrs.put(pinRequestTime, -1);
        }
        if (eventAttrs.get(pinResponseTime) == null) {
            eventAttrs.put(pinResponseTime, -1);
        }
        if (eventAttrs.get(annotationUpdateTime) == null) {
            eventAttrs.put(annotationUpdateTime, -1);
        }
        if (eventAttrs.get(addProductIdTime) == null) {
            eventAttrs.put(addProductIdTime, -1);
        }
        if (eventAttrs.get(locFirstErrTime) == null) {
            eventAttrs.put(locFirstErrTime, -1);
        }
        if (eventAttrs.get(internalMapInitializedTime) == null) {
            eventAttrs.put(internalMapInitializedTime, -1);
        }



        // The flag limits sending to once per reset(); the event carries the attributes present
        // now plus the network type.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(eventAttrs);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }

    /**
     * Guarded by the longitude key, so a -1 already placed in locFirstShowTime is still replaced
     * by the first real call.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (eventAttrs.get(locFirstShowLng) == null) {
            eventAttrs.put(locFirstShowLng, lng);
            eventAttrs.put(locFirstShowLat, lat);
            eventAttrs.put(locFirstShowTime, System.currentTimeMillis());
        }
    }

    /**
     * 地图显示时间
     */
    public synchronized void recordMapShow() {
        if (eventAttrs.get(mapShowTime) == null) {
            eventAttrs.put(mapShowTime, System.currentTimeMillis());
        }
    }

    /**
     * Time comes from the caller rather than the clock, so it is stored exactly as passed.
     */
    synchronized public void recordPinRequest(double lng, double lat, long time) {
        if (eventAttrs.get(pinRequestLng) == null) {
            eventAttrs.put(pinRequestLng, lng);
            eventAttrs.put(pinRequestLat, lat);
            eventAttrs.put(pinRequestTime, time);
        }
    }

    public synchronized void recordLocFirstError(int code) {
        if (eventAttrs.get(locFirstErrCode) == null) {
            eventAttrs.put(locFirstErrCode, code);
            eventAttrs.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    /**
     * The state is stored as given and the time is the caller's, all guarded by the longitude key.
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (eventAttrs.get(pinResponseLng) == null) {
            eventAttrs.put(pinResponseLng, lng);
            eventAttrs.put(pinResponseLat, lat);
            eventAttrs.put(pinResponseState, state);
            eventAttrs.put(pinResponseTime, time);
        }
    }

    public synchronized void recordMapCreate() {
        if (eventAttrs.get(mapCreateTime) == null) {
            eventAttrs.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (eventAttrs.get(mapInitializeTime) == null) {
            eventAttrs.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(int vendor) {
        if (eventAttrs.get(mapVendor) == null) {
            eventAttrs.put(mapVendor, vendor);
        }
    }

    /**
     * Logs every call with the current time but stores only the first call per name, using the
     * name itself as the key, so any string, including the constants above, can be stamped this
     * way.
     */
    public synchronized void recordTrack(String event) {
        long now = System.currentTimeMillis();
        Logger2.log("Track", "%s=%s", event, now);
        if (!eventAttrs.containsKey(event)) {
            eventAttrs.put(event, now);
        }
    }
}
