/*
 * Constant codes plus a lookup that turns the small codes 1 to 10 into larger zoom values, with
 * fixed maximum and default zooms.
 */
package app.departure;

public class MapZoomLevels {
    public static final int LEVEL_1 = 1;//85
    public static final int LEVEL_2 = 2;//90
    public static final int LEVEL_3 = 3;//100
    public static final int LEVEL_4 = 4;//95
    public static final int LEVEL_5 = 5;//95
    public static final int LEVEL_6 = 6;//75
    public static final int LEVEL_7 = 7;//70
    public static final int LEVEL_8 = 8;//65
    public static final int LEVEL_9 = 9;//73
    public static final int LEVEL_10 = 10;//74
    public static final int LEVEL_30 = 30;
    public static final int LEVEL_70 = 70;
    public static final int LEVEL_73 = 73;
    public static final int LEVEL_74 = 74;
    public static final int LEVEL_75 = 75;
    public static final int LEVEL_85 = 85;
    public static final int LEVEL_90 = 90;
    public static final int LEVEL_95 = 95;
    /**
     * Has the same value as LEVEL_95; the switch below returns LEVEL_95 for code 5.
     */
    public static final int LEVEL_95_FOR_LEVEL_5 = 95;
    public static final int LEVEL_100 = 100;
    public static final int LEVEL_65 = 65;
    public static final int LEVEL_120 = 120;

    public static int toZoomLevel(int in) {
        // Codes 4 and 5 both give 95, so the mapping is not one-to-one; for example,
        // toZoomLevel(8) returns 65. Any code outside 1 to 10 returns 0, including the larger
        // constants themselves.
        switch (in) {
            case LEVEL_1:
                return LEVEL_85;
            case LEVEL_2:
                return LEVEL_90;
            case LEVEL_3:
                return LEVEL_100;
            case LEVEL_4:
                return LEVEL_95;
            case LEVEL_5:
                return LEVEL_95;
            case LEVEL_6:
                return LEVEL_75;
            case LEVEL_7:
                return LEVEL_70;
            case LEVEL_8:
                return LEVEL_65;
            case LEVEL_9:
                return LEVEL_73;
            case LEVEL_10:
                return LEVEL_74;
            default:
                return 0;
        }
    }

    public static int getMaxZoom() {
        // Fixed values: toZoomLevel never returns 120 or 30, since 100 is its largest result.
        return LEVEL_120;
    }

    public static int getDefaultZoom() {
        return LEVEL_30;
    }
}
