/*
 * A stateless static front that sends launch-tracing settings and data to LaunchTracker and sends
 * reporting to LaunchReporter. Callers turn tracing on, may register a ParamsSupplier, add
 * details, extras and stage durations, and call flush to report right away.
 */
package launch;

import com.didi.tools.performance.launch.LaunchReporter;
import com.didi.tools.performance.launch.LaunchTracker;

import java.util.Map;

public class LaunchStats {

    /**
     * 开启性能统计
     */
    public static void enableTracing() {
        // This writes the tracker's public static flag directly, and nothing here sets it back to
        // false.
        LaunchTracker.enabled = true;
    }

    /**
     * 设置监听器
     */
    public static void registerListener(ParamsSupplier paramsSupplier) {
        LaunchTracker.setParamsSupplier(paramsSupplier);
    }

    /**
     * 添加details Map中的数据
     */
    public static void addDetails(Map<String, Object> details) {
        LaunchTracker.addDetails(details);
    }

    /**
     * 添加公参数据
     */
    public static void addExtras(Map<String, Object> extras) {
        LaunchTracker.addExtras(extras);
    }

    /**
     * 记录某个耗时阶段的耗时时长
     */
    public static void recordDuration(String name, long duration) {
        LaunchTracker.recordDuration(name, duration);
    }

    /**
     * 立即上报
     */
    public static void flush() {
        LaunchReporter.flush();
    }

    /**
     * ParamsSupplier 用于提供参数
     */
    public interface ParamsSupplier {
        Map<String, Object> getParams();
    }
}
