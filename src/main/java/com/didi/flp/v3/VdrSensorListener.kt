/*
 * Receives sensor callbacks from TrackLogger. For acceleration, timed gyroscope, uncalibrated
 * gyroscope and orientation readings, it queues a native-update task on vdrThreadDispatcher() and
 * also records the reading through AppParams.sensorRecorder(). Pressure and magnetometer samples
 * are only recorded, not queued. The remaining callbacks have empty bodies, so those readings are
 * ignored. Each recorded reading carries a numeric code that identifies the callback it came from.
 */
package com.didi.flp.v3

import xx.AppParams
import xx.TrackLogger

class VdrSensorListener : TrackLogger.SensorCallback {

    override fun onAccelerometer(values: FloatArray?) {

    }

    override fun onAccelerometerWithLocalTime(acc: FloatArray, localTimeMills: Long) {

    }

    /**
     * acc must hold at least three values, or the indexing throws after the task has already been
     * posted; the reading is recorded with code 0.
     */
    override fun onAcceleration(acc: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        vdrThreadDispatcher().post(AccelerationUpdateTask(acc, localTimeMills, timeStampMs))
        AppParams.sensorRecorder().addSensorData(acc[0], acc[1], acc[2], 0, localTimeMills)
    }

    override fun onGyroscope(values: FloatArray?) {

    }

    override fun onGyroscopeWithLocalTime(values: FloatArray?, localTimeMills: Long) {

    }

    /**
     * Timed readings go to GyroscopeUpdateTask2 and are recorded with code 1, while uncalibrated
     * ones use GyroscopeUpdateTask and code 4.
     */
    override fun onGyroscopeTimed(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        vdrThreadDispatcher().post(GyroscopeUpdateTask2(gyro, localTimeMills, timeStampMs))
        AppParams.sensorRecorder().addSensorData(gyro[0], gyro[1], gyro[2], 1, localTimeMills)
    }

    override fun onPressure(values: FloatArray?) {

    }

    override fun onPressureSample(values: FloatArray?, localTimeMills: Long) {
        // A null array is skipped; only the first value is recorded, with zeros for the other two
        // axes, under code 2.
        values?.let { AppParams.sensorRecorder().addSensorData(it[0], 0f, 0f, 2, localTimeMills) }
    }

    override fun onMagnetic(values: FloatArray?) {

    }

    override fun onMagneticWithLocalTime(values: FloatArray?, localTimeMills: Long) {

    }

    override fun onMagneticTimed(values: FloatArray?, localTimeMills: Long) {

    }

    override fun onGyroscopeUncalibrated(gyro: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        vdrThreadDispatcher().post(GyroscopeUpdateTask(gyro, localTimeMills, timeStampMs))
        AppParams.sensorRecorder().addSensorData(gyro[0], gyro[1], gyro[2], 4, localTimeMills)
    }

    override fun onMagnetometer(mag: FloatArray, localTimeMills: Long, timeStampMs: Long) {
        AppParams.sensorRecorder().addSensorData(mag[0], mag[1], mag[2], 3, localTimeMills)
    }

    override fun onRotation(values: FloatArray?, localTimeMills: Long) {

    }

    override fun onOrientation(x: Float, y: Float, z: Float, localTimeMills: Long, timeStampMs: Long) {
        // OrientationUpdateTask receives localTimeMills as its timestamp, and the reading is
        // recorded with code 5.
        vdrThreadDispatcher().post(OrientationUpdateTask(x, y, z, localTimeMills))
        AppParams.sensorRecorder().addSensorData(x, y, z, 5, localTimeMills)
    }
}
