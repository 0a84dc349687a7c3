package app.barcode;

/**
 * 游程行信息。
 *
 */
public final class RunInfo {
    /**
     * 区间的中心像素位置。
     */
    public float center;
    /**
     * 区间内亮度差分之和的绝对值。
     */
    public int size;
    /**
     * 区间是否为黑色。
     */
    public boolean isBlack;
}
