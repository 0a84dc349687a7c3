/*
 * Returns the bitmap in ARGB_8888 format. Null, or a bitmap already in that format, comes back as
 * is. Any other bitmap is copied to a new, immutable bitmap.
 */
package utils;

import android.graphics.Bitmap;

/**
 * 位图处理：统一为 ARGB_8888 格式，已是该格式的原样返回。
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static Bitmap prepare(Bitmap bitmap) {
        if (bitmap == null || bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }
}
