// Stands in for the map SDK's map controller (com.didi.map.outer.map.DidiMap), a native renderer;
// it draws into the MapView it is created with (getMapView), which the route-name label is added to.
package com.didi.map.outer.map;

public class DidiMap {

    private MapView mapView;

    public DidiMap() {
    }

    public DidiMap(MapView mapView) {
        this.mapView = mapView;
    }

    public MapView getMapView() {
        return mapView;
    }

    /** Map listener and view bounds the navigation contracts name; no member is called. */
    public interface MapListener {
    }

    public static class ViewBounds {
    }

    /** Map-loaded callback. */
    public interface fiftytwoaziaezuc_2 {
        void fiftytwoaziaezuc();
    }
}
