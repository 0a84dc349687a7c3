/*
 * Builds an insertion-ordered map from sensor type to sensor name covering the sensor list that
 * SensorManager reports for TYPE_ALL.
 */
package common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备传感器列表：类型 -> 名称。类型小于 65536 为通用类型，其余为厂商私有类型。
 */
public final class SensorInfo {
    private SensorInfo() {
    }

    public static Map<Integer, String> getSensors(Context context) {
        Map<Integer, String> sensors = new LinkedHashMap<>();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service the caller gets an empty map, never null.
        if (manager == null) {
            return sensors;
        }
        List<Sensor> list = manager.getSensorList(Sensor.TYPE_ALL);
        if (list != null) {
            for (Sensor sensor : list) {
                // Sensors that share a type overwrite each other, so the last-listed name wins
                // while the key keeps the position of its first occurrence.
                sensors.put(sensor.getType(), sensor.getName());
            }
        }
        return sensors;
    }
}
