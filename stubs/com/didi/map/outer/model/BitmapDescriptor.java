// Stand-in for the maker's map SDK: an icon the map draws, holding its bitmap.
package com.didi.map.outer.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;
    private final boolean recycleOnRemove;

    public BitmapDescriptor(Bitmap bitmap, boolean recycleOnRemove) {
        this.bitmap = bitmap;
        this.recycleOnRemove = recycleOnRemove;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isRecycleOnRemove() {
        return recycleOnRemove;
    }
}
