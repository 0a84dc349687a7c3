// Stand-in for the maker's common map SDK map view (a native renderer): an empty container view.
package com.didi.common.map;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    /** Told when the map behind the view is ready (the contracts name it). */
    public interface OnMapReadyCallback {
    }

    public MapView(Context context) {
        super(context);
    }
}
