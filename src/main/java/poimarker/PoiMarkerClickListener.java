/*
 * Handles a POI marker selection. After the base listener runs, it posts work to the UI thread.
 * That work reports the click with the current city id, logs the POI and selects the tapped
 * position on the map.
 */
package poimarker;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.util.UiThreadUtils;
import com.sdk.poibase.model.RpcPoi;

import kr.MapController;
import lr.BasePoiMarkerListener;
import mr.PoiMarkerData;
import or.MapPoiHelper;
import com.didi.sdk.business.api.ConfigManager;
import app.map.poi.Logger2;

public class PoiMarkerClickListener extends BasePoiMarkerListener {
    public MapController mapContext;
    public ClickConstants constants;
    public PoiMarkerClickListener(MapController mapController, HpCommonPoiMarker hpCommonPoiMarker, ClickConstants constants) {
        super(mapController, hpCommonPoiMarker);
        mapContext = mapController;
        this.constants = constants;
    }

    @Override
    public void onPoiSelected(final PoiMarkerData data) {
        super.onPoiSelected(data);
        // handleClick goes through UiThreadUtils so its reporting and map calls happen on the UI
        // thread, while super runs on the calling thread.
        UiThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleClick(data);
            }
        });
    }

    public final void handleClick(PoiMarkerData data) {
        // The position comes from the POI's base_info latitude and longitude. It is reused for
        // both the click report and the map selection, so both refer to the same point.
        LatLng latLng = new LatLng(data.getPoi().base_info.lat, data.getPoi().base_info.lng);
        PoiClickReporter.getInstance().reportClick(data.getPoi(), true, latLng, ConfigManager.getInstance().getCityId(), "click_poi", "frontend");
        final RpcPoi poi = data.getPoi();
        Logger2.log("SearchRDMarkClickListener", "rdmarkeronclick click_rec move to %s", poi == null ? "no_start" : poi.toString());
        MapPoiHelper.selectPoi(mapContext.getMap(), latLng, true);
    }
}
