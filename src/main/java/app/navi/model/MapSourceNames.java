/*
 * Six string constants, each a lowercase token joined by a hyphen to native or third; the class
 * has no state or behaviour.
 */
package app.navi.model;

public class MapSourceNames {

    public static final String AMAP_NATIVE = "amap-native";

    public static final String SOSO_NATIVE = "soso-native";

    public static final String BAIDU_THIRD = "baidu-third";

    public static final String SOSO_THIRD = "soso-third";

    public static final String AMAP_THIRD = "amap-third";

    public static final String DIDI_NATIVE = "didi-native";

}
