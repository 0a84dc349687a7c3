// Stand-in for the maker's common map SDK (a native renderer): a marker on the map with its options,
// visibility and click listener (a tap on it calls the listener).
package com.didi.common.map.model;

import com.didi.common.map.Map;

public class Marker {
    private final MarkerOptions options;
    private boolean visible = true;
    private Map.OnMarkerClickListener clickListener;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setOnMarkerClickListener(Map.OnMarkerClickListener listener) {
        this.clickListener = listener;
    }

    /** A tap on the marker; false when nothing handles it. */
    public boolean click() {
        return clickListener != null && clickListener.onMarkerClick(this);
    }
}
