/*
 * Integer type codes for heat sizes; TYPE_MAX is derived as TYPE_LARGE + 3, which is 78.
 */
package app.heatmap;

public class HeatTypeCodes {

    public static final int TYPE_LARGE = 75;

    public static final int TYPE_MEDIUM = 74;

    public static final int TYPE_SMALL = 73;

    public static final int TYPE_TINY = 70;

    public static final int TYPE_MIN = 65;

    public static final int TYPE_MAX = TYPE_LARGE + 3;
}
