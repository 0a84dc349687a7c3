// Stand-in for the maker's home-page departure marker: keeps the finish listener and calls it when
// the marker's animation ends (finishAnimation).
package com.didi.sdk.map.mappoiselect.hpdeparturemarker;

import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;

public class HpDepartureMarker {
    private DepartureMarkerView.OnFinishListener listener;

    public void setOnFinishListener(DepartureMarkerView.OnFinishListener listener) {
        this.listener = listener;
    }

    public void finishAnimation() {
        if (listener != null) {
            listener.onFinish();
        }
    }
}
