// Stand-in for the maker's common map SDK camera update factory.
package com.didi.common.map.model;

public final class CameraUpdates {
    private CameraUpdates() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target, Double.NaN);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, double zoom) {
        return new CameraUpdate(target, zoom);
    }
}
