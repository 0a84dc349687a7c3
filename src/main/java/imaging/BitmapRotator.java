/*
 * Rotates a bitmap by the given degrees and recycles the original once a new bitmap replaces it.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 按角度旋转位图；角度为 0（或 360 的倍数）时原样返回，旋转后回收原图。
 */
public class BitmapRotator {

    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the source object itself, and recycling it then would destroy
        // the result.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
