// Stand-in for the maker's map SDK: wraps bitmaps as map icons.
package com.didi.map.outer.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return fromBitmap(bitmap, true);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap, boolean recycleOnRemove) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap, recycleOnRemove);
    }
}
