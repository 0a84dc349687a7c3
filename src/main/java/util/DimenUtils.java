package util;

import android.content.res.Resources;

/**
 * dp 转像素（按系统屏幕密度，四舍五入）。
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
