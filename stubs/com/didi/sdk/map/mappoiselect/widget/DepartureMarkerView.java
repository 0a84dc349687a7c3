// Stand-in for the maker's POI-select departure marker view; OnFinishListener hears the end of its
// drop animation.
package com.didi.sdk.map.mappoiselect.widget;

public class DepartureMarkerView {
    public interface OnFinishListener {
        void onFinish();
    }
}
