/*
 * Renders a view that isn't attached to a window into an ARGB_8888 bitmap, sized by the view's own
 * measurement of its content.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 视图工具：把未挂到窗口的视图按内容大小测量、布局后画成位图。
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** 大小为 0 或绘制失败时为 null */
    public static Bitmap viewToBitmap(View view) {
        try {
            // UNSPECIFIED with size 0 places no limit, so the view takes whatever size its content
            // asks for.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            // A zero size returns null before createBitmap, which rejects dimensions that aren't
            // positive.
            if (width <= 0 || height <= 0) {
                return null;
            }
            // Layout must run before draw so the view and its children have positions and bounds.
            view.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
