/*
 * Removable, id-keyed overlay that draws a bitmap inside given bounds.
 */
package app.map2;

import android.graphics.Bitmap;

public interface BitmapOverlay {

    public String getId();

    public void remove();

    public void loadBitmap(final Bitmap bitmap, final com.didi.common.map.model.OverlayBounds bounds);
}
