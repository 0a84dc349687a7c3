package xx;

/**
 * GNSS 原始观测数据回调，参数为 json 字符串。
 */
public interface GnssMeasurementsCallback {
    void onGnssMeasurements(String eventArgs);
}
