/*
 * Shared reporter that turns a POI click into one Omega event named by action, with its parameters
 * gathered in a map.
 */
package poimarker;

import com.didi.common.map.model.LatLng;
import com.didichuxing.omega.sdk.Omega;
import com.sdk.poibase.model.RpcPoi;

import java.util.HashMap;
import java.util.Map;

/**
 * POI 点击上报：事件名为 action，带 POI id、名称、点击坐标、城市与来源。
 */
public class PoiClickReporter {

    private static final PoiClickReporter INSTANCE = new PoiClickReporter();

    public static PoiClickReporter getInstance() {
        return INSTANCE;
    }

    public void reportClick(RpcPoi poi, boolean isRecommend, LatLng latLng, String cityId, String action, String source) {
        Map<String, Object> params = new HashMap<>();
        // POI fields and coordinates are left out when their source is null; city_id and source
        // are always added, even when null.
        if (poi != null && poi.base_info != null) {
            params.put("poi_id", poi.base_info.poi_id);
            params.put("displayname", poi.base_info.displayname);
        }
        if (latLng != null) {
            params.put("lat", latLng.latitude);
            params.put("lng", latLng.longitude);
        }
        // The flag is sent as 1 or 0.
        params.put("is_recommend", isRecommend ? 1 : 0);
        params.put("city_id", cityId);
        params.put("source", source);
        Omega.trackEvent(action, params);
    }
}
