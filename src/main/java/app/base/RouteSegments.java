/*
 * Each colored segment exposes a start value, end value, color index and invalid flag.
 */
package app.base;

/**
 * 路线的分段数据。
 */
public interface RouteSegments {

    /**
     * 一段带颜色的路段：起止位置与颜色索引。
     */
    interface ColorSegment {
        boolean isInvalid();

        int getStartValue();

        int getEndValue();

        int getColorIndex();
    }
}
