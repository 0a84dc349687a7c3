/*
 * Serves only as the holder of the sensor callback interface used when tracks are logged.
 */
package xx;

/**
 * 轨迹记录的传感器数据回调约定。
 */
public class TrackLogger {

    /**
     * Receives raw sensor readings: accelerometer, calibrated and uncalibrated gyroscope,
     * pressure, magnetic field, rotation and orientation. Many readings come in variants that add
     * a local capture time, and some also add a sensor timestamp in milliseconds.
     */
    public interface SensorCallback {
        void onAccelerometer(float[] values);

        void onAccelerometerWithLocalTime(float[] acc, long localTimeMills);

        void onAcceleration(float[] acc, long localTimeMills, long timeStampMs);

        void onGyroscope(float[] values);

        void onGyroscopeWithLocalTime(float[] values, long localTimeMills);

        void onGyroscopeTimed(float[] gyro, long localTimeMills, long timeStampMs);

        void onPressure(float[] values);

        void onPressureSample(float[] values, long localTimeMills);

        void onMagnetic(float[] values);

        void onMagneticWithLocalTime(float[] values, long localTimeMills);

        void onMagneticTimed(float[] values, long localTimeMills);

        void onGyroscopeUncalibrated(float[] gyro, long localTimeMills, long timeStampMs);

        void onMagnetometer(float[] mag, long localTimeMills, long timeStampMs);

        void onRotation(float[] values, long localTimeMills);

        /**
         * Orientation arrives as three separate floats rather than an array.
         */
        void onOrientation(float x, float y, float z, long localTimeMills, long timeStampMs);
    }
}
