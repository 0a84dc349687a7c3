/*
 * Callback for selection events on RpcPoi results; every method receives the PoiSelectParam of the
 * selection, plus the chosen RpcPoi, the typed input or the record switch view where relevant.
 */
package app.poi;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

public interface PoiSelectCallback {
    void onPoiClicked(PoiSelectParam param, RpcPoi poi);

    void onPoiConfirmed(PoiSelectParam param, RpcPoi poi);

    void onPoiSearched(PoiSelectParam param, RpcPoi poi);

    void onPoiInput(PoiSelectParam param, String input, boolean isSuggest);

    void onPoiRecommended(PoiSelectParam param, RpcPoi poi);

    void onSwitchRecord(PoiSelectParam param, boolean result, SearchRecordSwitchView view);

    void onPoiReset(PoiSelectParam param);

    void onPoiCleared(PoiSelectParam param);
}
