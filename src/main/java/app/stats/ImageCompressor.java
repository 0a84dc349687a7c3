/*
 * compressImage owns every resource it creates. It opens the output stream first, builds the JPEG
 * bytes in memory, then writes them in one call. The finally block closes both streams and
 * recycles whichever bitmap the local variable holds last, on success and on failure alike. The
 * Context parameter is not read here.
 */
package app.stats;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import imaging.BitmapRotator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    /**
     * The product of the two bounds, 777,600, is the pixel count that triggers scaling; each bound
     * also caps its side.
     */
    public static final int TARGET_LONG_SIDE = 1080;
    public static final int TARGET_SHORT_SIDE = 720;

    /**
     * Decodes, shrinks, rotates and writes imageData as JPEG into outputFile, and returns it; on an
     * error (printed) it returns null.
     */
    public static File compressImage(Context context, byte[] imageData, int rotation, File outputFile) {
        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        Bitmap bitmap = null;
        try {
            // Opening the stream creates or truncates the file, so a later failure leaves it empty
            // while the method returns null.
            fileOutputStream = new FileOutputStream(outputFile);
            // 1. 转 Bitmap
            bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            // 2. 像素数超过 1080x720 时缩放
            int width = bitmap.getWidth();
            // decodeByteArray returns null for bytes it cannot decode, so the getWidth call above
            // then throws and the method returns null.
            int height = bitmap.getHeight();
            // Threshold is 1080*720 = 777,600 pixels. Output fits within 1080x720 or 720x1080 with
            // aspect kept: 4000x3000 becomes 960x720.
            if (width * height > TARGET_LONG_SIDE * TARGET_SHORT_SIDE) {
                int targetWidth, targetHeight;
                // 判断宽高哪个大
                float scale;
                // Portrait example: 3000x4000 gives min(0.24, 0.27) = 0.24 and becomes 720x960. A
                // 1000x800 landscape image gives min(1.08, 0.9) = 0.9 and becomes 900x720.
                if (width >= height) {
                    scale = Math.min((float) TARGET_LONG_SIDE / width, (float) TARGET_SHORT_SIDE / height);
                } else {
                    scale = Math.min((float) TARGET_SHORT_SIDE / width, (float) TARGET_LONG_SIDE / height);
                }
                // The floor of 1 keeps extreme shapes valid: 1000000x1 scales by 0.00108, and its
                // height rounds to 0, so it becomes 1.
                targetWidth = Math.max(1, Math.round(width * scale));
                targetHeight = Math.max(1, Math.round(height * scale));

                // Passing false disables bilinear filtering, so pixels are sampled
                // nearest-neighbor.
                Bitmap scaled = Bitmap.createScaledBitmap(
                        bitmap,
                        targetWidth,
                        targetHeight,
                        false
                );
                // createScaledBitmap can return the same bitmap when the size is unchanged; the
                // source is recycled only when a distinct one was made.
                if (scaled != null && scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }

            // 旋转
            bitmap = BitmapRotator.rotate(bitmap, rotation);

            // 3. 压缩为 JPG
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 75 on the 0–100 JPEG scale.
            bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    75,
                    byteArrayOutputStream
            );

            // 4. 覆盖原 File
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs before this null is returned.
            return null;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 释放Bitmap
            try {
                // This recycles the bitmap returned by the rotator, so only the written file
                // survives the call.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return outputFile;
    }

}
