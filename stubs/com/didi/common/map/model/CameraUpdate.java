// Stand-in for the maker's common map SDK camera change: a new target and, when given, a zoom level
// (NaN keeps the current zoom).
package com.didi.common.map.model;

public class CameraUpdate {
    public final LatLng target;
    public final double zoom;

    CameraUpdate(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
