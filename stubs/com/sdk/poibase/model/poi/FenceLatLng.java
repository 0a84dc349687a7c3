// Stand-in for the POI SDK's fence vertex.
package com.sdk.poibase.model.poi;

public class FenceLatLng {
    public double lat;
    public double lng;

    public FenceLatLng() {
    }

    public FenceLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
