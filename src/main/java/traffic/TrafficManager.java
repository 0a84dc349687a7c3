/*
 * Holds the traffic entries for the current route in one process-wide instance, ignores null
 * entries, and empties the list on clear().
 */
package traffic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 当前路线上的路况信息；重新规划路线前清空。
 */
public final class TrafficManager {

    private static final TrafficManager INSTANCE = new TrafficManager();

    /**
     * The copy-on-write list lets callers iterate the list from getTrafficInfos while other
     * threads add or clear entries.
     */
    private final List<TrafficInfo> trafficInfos = new CopyOnWriteArrayList<>();

    private TrafficManager() {
    }

    public static TrafficManager getInstance() {
        return INSTANCE;
    }

    public void add(TrafficInfo info) {
        if (info != null) {
            trafficInfos.add(info);
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made through it change the stored
     * entries.
     */
    public List<TrafficInfo> getTrafficInfos() {
        return trafficInfos;
    }

    public void clear() {
        trafficInfos.clear();
    }
}
