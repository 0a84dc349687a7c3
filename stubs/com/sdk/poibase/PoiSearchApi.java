// Stand-in for the maker's POI SDK text search and the POI server behind it: the server's POIs are the small
// list below; a search answers, on the main thread like the SDK's callbacks, every POI whose name contains
// the query (PoiSelectParam.query).
package com.sdk.poibase;

import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.search.SearchResult;

public final class PoiSearchApi {

    /** id, name, address, lat, lng */
    private static final Object[][] POIS = {
            {"p1", "望京SOHO", "北京市朝阳区望京街10号", 39.9966, 116.4807},
            {"p2", "北京南站", "北京市丰台区永外大街车站路12号", 39.8652, 116.3786},
            {"p3", "北京西站", "北京市丰台区莲花池东路118号", 39.8949, 116.3220},
            {"p4", "首都国际机场T3航站楼", "北京市顺义区首都机场路", 40.0523, 116.6123},
            {"p5", "中关村软件园", "北京市海淀区东北旺西路8号", 40.0432, 116.2890},
            {"p6", "国贸大厦", "北京市朝阳区建国门外大街1号", 39.9087, 116.4600},
    };

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PoiSearchApi() {
    }

    public static void textSearch(PoiSelectParam<?, ?> param, RpcService.Callback<SearchResult> callback) {
        SearchResult result = new SearchResult();
        String query = param.query == null ? "" : param.query.trim();
        for (Object[] row : POIS) {
            if (!query.isEmpty() && ((String) row[1]).contains(query)) {
                RpcPoi poi = new RpcPoi();
                poi.base_info = new RpcPoiBaseInfo();
                poi.base_info.poi_id = (String) row[0];
                poi.base_info.displayname = (String) row[1];
                poi.base_info.address = (String) row[2];
                poi.base_info.lat = (Double) row[3];
                poi.base_info.lng = (Double) row[4];
                result.poiList.add(poi);
            }
        }
        MAIN.post(() -> callback.onSuccess(result));
    }
}
