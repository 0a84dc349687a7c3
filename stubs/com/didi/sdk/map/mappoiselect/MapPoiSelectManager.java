// Stand-in for the maker's map POI-select SDK manager: holds the city id of the map centre and how
// many times the map was dragged.
package com.didi.sdk.map.mappoiselect;

public final class MapPoiSelectManager {
    private static final MapPoiSelectManager INSTANCE = new MapPoiSelectManager();

    private String cityId = "";
    private int dragTimes;

    private MapPoiSelectManager() {
    }

    public static MapPoiSelectManager getInstance() {
        return INSTANCE;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getDragTimes() {
        return dragTimes;
    }

    public void onDragged() {
        dragTimes++;
    }
}
