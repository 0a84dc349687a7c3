/*
 * Turns measured transfers into a connection quality level and tells registered listeners when
 * that level changes. recordTransfer converts bytes and milliseconds to kbps and feeds the
 * estimator. It then compares the estimated level from qualityFor with currentQuality. A different
 * level starts probing, with that level kept in reportedQuality. When enough samples keep that
 * level and isOutsideBand finds the estimate beyond the current band's hysteresis margin,
 * currentQuality changes and notifyListeners runs. getInstance shares one instance.
 */
package net.obmebex;

import com.facebook.network.connectionclass.ConnectionQuality;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 网络质量监控
 *
 * 该单例类用于根据网络带宽情况指定网络通信质量
 * 由四个等级组成 EXCELLENT、GOOD、 MODERATE、POOR
 *
 */

public class NetworkQualityMonitor {
    public final static double ESTIMATOR_ALPHA = 0.05;
    public final static long WINDOW_MS = 20;
    // 最小样本大小,避免误差
    public final static long MIN_SAMPLE_KBPS = 10;
    /**
     * pendingSamples is an int, so a level change needs it to reach 5.
     */
    public final static double UPGRADE_STREAK = 5.0;

    public static final int POOR_MAX_KBPS = 150;
    public static final int MODERATE_MAX_KBPS = 550;
    public static final int GOOD_MAX_KBPS = 2000;

    /**
     * Leaving a band needs the estimate below 0.8 × its lower bound or above 1.25 × its upper
     * bound. GOOD, for example, is left only below 440 or above 2500 kbps.
     */
    public static final double HYSTERESIS_LOW = 0.8;
    public static final double HYSTERESIS_HIGH = 1.25;

    /**
     * Bytes per millisecond × 8 gives kilobits per second.
     */
    public static final int BITS_PER_BYTE = 8;

    /**
     * 实现单例模式
     */
    public static NetworkQualityMonitor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static interface QualityListener {
        public void onQualityChanged(ConnectionQuality quality);
    }

    /**
     * The JVM creates INSTANCE when this holder class is first used, normally through getInstance.
     */
    public static class InstanceHolder {
        public final static NetworkQualityMonitor INSTANCE = new NetworkQualityMonitor();
    }

    /**
     * Null until the first probe starts; each new probe replaces the reference.
     */
    public AtomicReference<ConnectionQuality> reportedQuality;
    public AtomicReference<ConnectionQuality> currentQuality;
    public BandwidthEstimator estimator = new BandwidthEstimator(ESTIMATOR_ALPHA);
    public ArrayList<QualityListener> listeners;
    public int pendingSamples;

    public NetworkQualityMonitor() {
        currentQuality = new AtomicReference<ConnectionQuality>(ConnectionQuality.UNKNOWN);
        listeners = new ArrayList<QualityListener>();
    }

    /**
     * True while a candidate level in reportedQuality is being watched.
     */
    public volatile boolean probing = false;

    /**
     * 根据带宽确认网络等级
     */
    public final ConnectionQuality qualityFor(double kbps) {
        // Also catches the -1 the estimator holds before its first sample or after reset.
        if (kbps < 0) {
            // kbps小于0表示未知的网络
            return ConnectionQuality.UNKNOWN;
        }
        // Upper bounds are exclusive: 149.9 kbps is POOR, 150 is MODERATE, 550 is GOOD and 2000 is
        // EXCELLENT.
        if (kbps < POOR_MAX_KBPS) {
            return ConnectionQuality.POOR;
        }
        if (kbps < MODERATE_MAX_KBPS) {
            return ConnectionQuality.MODERATE;
        }
        if (kbps < GOOD_MAX_KBPS) {
            return ConnectionQuality.GOOD;
        }
        return ConnectionQuality.EXCELLENT;
    }

    public synchronized double getEstimate() {
        return estimator == null ? -1 : estimator.getEstimate();
    }

    /**
     * Clears the estimate and sets the level to UNKNOWN. It leaves probing, pendingSamples and
     * reportedQuality unchanged and notifies nobody.
     */
    public void reset() {
        if (estimator != null) {
            estimator.reset();
        }
        currentQuality.set(ConnectionQuality.UNKNOWN);
    }

    /**
     * Returns the level in force so a caller can start from it. A listener added twice is notified
     * twice.
     */
    public synchronized ConnectionQuality addListener(QualityListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return currentQuality.get();
    }

    public synchronized ConnectionQuality getQuality() {
        if (estimator == null) {
            return ConnectionQuality.UNKNOWN;
        }
        return qualityFor(estimator.getEstimate());
    }

    public synchronized void removeListener(QualityListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }


    /**
     * 记录一次传输并更新带宽预估
     *
     * 预估等级连续多次与当前等级不同，且预估带宽超出当前等级的区间时，
     * 更新当前等级并通知网络观察者
     */
    public synchronized void recordTransfer(long bytes, long durationMs) {
        // Skipping zero avoids dividing by zero.
        if (durationMs == 0) {
            return;
        }

        // Example: 5000 bytes in 20 ms is 250 bytes/ms × 8 = 2000 kbps.
        double kbps = (bytes*1.0/durationMs) * BITS_PER_BYTE;
        // Samples this small touch neither the estimate nor the probe count.
        if (kbps < MIN_SAMPLE_KBPS) {
            return;
        }
        // 更新带宽预估
        estimator.update(kbps);

        // 检测带宽是否产生变化
        if (probing) {
            ++pendingSamples;
            // If the estimated level has left the candidate, probing stops. The count of 1 then
            // fails the streak check below, and the next sample may start a new probe.
            if (getQuality() != reportedQuality.get()) {
                probing = false;
                pendingSamples = 1;
            }

            // The streak alone is not enough. Until the estimate clears currentQuality's margin,
            // probing continues and each further sample repeats the band check.
            if (pendingSamples >= UPGRADE_STREAK) {
                if (isOutsideBand()) {
                    probing = false;
                    pendingSamples = 1;
                    // This matches the level getQuality gives now, because a mismatch on this
                    // sample would have ended probing above.
                    currentQuality.set(reportedQuality.get());
                    notifyListeners();
                }
            }
        } else {
            // 预估等级与当前等级不同时开始观察
            if (currentQuality.get() != getQuality()) {
                // pendingSamples keeps its old value here. After an earlier probe it is 1, so that
                // probe reaches 5 after four samples instead of five.
                probing = true;
                reportedQuality = new AtomicReference<ConnectionQuality>(getQuality());
            }
        }
    }

    /**
     * 预估带宽是否超出当前等级的区间
     */
    public final boolean isOutsideBand() {
        if (estimator == null) {
            return false;
        }

        ConnectionQuality current = currentQuality.get();
        double lowBound, highBound;
        switch (current) {
            case EXCELLENT: {
                lowBound = GOOD_MAX_KBPS;
                // EXCELLENT has no real ceiling, so it can only be left downward.
                highBound = Float.MAX_VALUE;
                break;
            }
            case GOOD: {
                lowBound = MODERATE_MAX_KBPS;
                highBound = GOOD_MAX_KBPS;
                break;
            }
            case MODERATE: {
                lowBound = POOR_MAX_KBPS;
                highBound = MODERATE_MAX_KBPS;
                break;
            }
            case POOR: {
                // With a floor of 0, POOR can only be left upward.
                lowBound = 0;
                highBound = POOR_MAX_KBPS;
                break;
            }
            // UNKNOWN, the starting level, has no band, so leaving it needs only the streak.
            default: {
                return true;
            }
        }
        double estimate = estimator.getEstimate();

        // For MODERATE (150–550), 600 kbps is above 550 but under 687.5, so it still counts as
        // inside, while 700 is outside. On the low side the estimate must fall below 120.
        if (estimate > highBound) {
            if (estimate > highBound * HYSTERESIS_HIGH) {
                // 超过当前等级上限的1/4以上时，则返回true
                return true;
            }
        } else if (estimate < lowBound * HYSTERESIS_LOW) {
            return true;
        }

        return false;
    }

    public final void notifyListeners() {
        // The size is read once. When called from recordTransfer, listeners run while the
        // monitor's lock is held.
        for (int i=0, len = listeners.size(); i < len; i++) {
            QualityListener listener = listeners.get(i);
            listener.onQualityChanged(currentQuality.get());
        }
    }

}
