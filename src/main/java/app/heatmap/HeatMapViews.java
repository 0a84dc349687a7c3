/*
 * Groups the views and data of one heat-map item: a main view and an overlay view, plus three
 * plain holders for its map position and label, its marker icon details, and its text content.
 */
package app.heatmap;

import android.view.View;

import com.didi.map.outer.model.LatLng;

public class HeatMapViews {

    public View heatView;

    public View overlayView;

    public HeatPosition positionInfo;

    public HeatMarkerInfo markerInfo;

    public HeatTextInfo textInfo;

    /**
     * The nested holders have only public fields and no logic.
     */
    public static class HeatPosition {
        public LatLng position;

        public String label;

        public int index;

        public String tag;
    }

    public static class HeatMarkerInfo {
        public String iconUrl;

        public String description;

        public String type;

        public int width;

        public int height;

        public LatLng position;

        public String name;
    }

    public static class HeatTextInfo {
        public String title;

        public String subtitle;

        public int size;

        public int style;

        public String url;

        public String text;
    }
}
