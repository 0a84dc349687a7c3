/*
 * Holds one process-wide sensor recorder with room for 2000 samples. The recorder is a bounded,
 * thread-safe list of immutable samples. Adding beyond capacity drops the oldest sample, and
 * readers receive a snapshot copy rather than the live list.
 */
package xx;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位模块的全局对象：传感器数据记录器。
 */
public class AppParams {
    /**
     * Created when the class loads and shared by every caller of sensorRecorder().
     */
    private static final SensorRecorder SENSOR_RECORDER = new SensorRecorder(2000);

    public static SensorRecorder sensorRecorder() {
        return SENSOR_RECORDER;
    }

    /**
     * 最近的传感器样本（最多 capacity 条，超出丢弃最旧的）。type：0 加速度、1 陀螺仪、2 气压、3 磁力计、
     * 4 未校准陀螺仪、5 方向。
     */
    public static class SensorRecorder {
        private final int capacity;
        private final List<Sample> samples = new ArrayList<>();

        public SensorRecorder(int capacity) {
            this.capacity = capacity;
        }

        public synchronized void addSensorData(float x, float y, float z, int type, long localTimeMills) {
            // With capacity 2000, the 2001st add first removes index 0, so the list stays at 2000.
            // Removing the head shifts every remaining element.
            if (samples.size() >= capacity) {
                samples.remove(0);
            }
            samples.add(new Sample(x, y, z, type, localTimeMills));
        }

        public synchronized List<Sample> getSamples() {
            // The copy is made under the lock, so callers can iterate it while new samples keep
            // arriving.
            return new ArrayList<>(samples);
        }
    }

    public static class Sample {
        public final float x;
        public final float y;
        public final float z;
        public final int type;
        public final long localTimeMills;

        public Sample(float x, float y, float z, int type, long localTimeMills) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.type = type;
            this.localTimeMills = localTimeMills;
        }
    }
}
