package geo;

import com.didichuxing.bigdata.dp.locsdk.EvilTransform;

/**
 * WGS-84 坐标转 GCJ-02（国测局）坐标，按 [经度, 纬度] 取放；中国境外的点原样返回。
 */
public final class GeoTransform {

    private GeoTransform() {
    }

    /**
     * @return [经度, 纬度]
     */
    public static double[] transform(double lon, double lat) {
        double[] latLon = EvilTransform.transform(lat, lon);
        return new double[]{latLon[1], latLon[0]};
    }

    /**
     * 带海拔的位置：海拔不参与换算，结果同样是 [经度, 纬度]。
     */
    public static double[] transform(double lon, double lat, double alt) {
        return transform(lon, lat);
    }
}
