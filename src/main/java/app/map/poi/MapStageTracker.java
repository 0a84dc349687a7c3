/*
 * Measures how long map loading stages take and reports each to a StageListener once. The init
 * stage measures from the time given to setStartTime and stamps mapInitTime; the other four
 * measure from mapInitTime. A BitSet records handled stages, and nothing is synchronized, so
 * callers are expected on one thread.
 */
package app.map.poi;

import android.text.TextUtils;

import java.util.BitSet;

public class MapStageTracker {

    public static final int stageInit = 1;
    public static final int stageFirstTile = 2;
    public static final int stageMyLocation = 3;
    public static final int stageStartFill = 4;
    public static final int stagePinShow = 5;

    public static final String keyInit = "key_map_init";
    public static final String keyFirstTileRendering = "key_map_first_tile_rending";
    public static final String keyMyLocationShow = "key_map_mylocation_show";
    public static final String keyStartFill = "key_map_start_fill";
    public static final String keyPinShow = "key_map_pin_show";

    public static MapStageTracker instance;

    public static MapStageTracker getInstance() {
        if (instance == null) {
            instance = new MapStageTracker();
        }
        return instance;
    }

    /**
     * With no listener recordStage returns before marking the stage, so stages seen before
     * setListener can still be reported later.
     */
    public StageListener listener;

    public long startTime = -1;
    public long mapInitTime = -1;
    /**
     * Bit n set means stage n was handled; indices 1 to 5 are used.
     */
    public BitSet reportedStages = new BitSet(8);

    public void setListener(StageListener listener) {
        this.listener = listener;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }

    /**
     * Example: setStartTime(1000), init at 1300 reports 300 and sets mapInitTime=1300; first tile
     * at 1800 then reports 500.
     */
    public void recordStage(int stage) {
        if (reportedStages.get(stage) || listener == null) {
            return;
        }
        reportedStages.set(stage);
        long startTime = 0;
        String key = "";
        switch (stage) {
            case stageInit:
                mapInitTime = System.currentTimeMillis();
                startTime = this.startTime;
                key = keyInit;
                break;
            case stageFirstTile:
                // If init hasn't run, stages 2 to 5 return after their bit is already set, so that
                // stage isn't reported until reset().
                if (mapInitTime == -1) {
                    return;
                }
                startTime = mapInitTime;
                key = keyFirstTileRendering;
                break;
            case stageMyLocation:
                if (mapInitTime == -1) {
                    return;
                }
                startTime = mapInitTime;
                key = keyMyLocationShow;

                break;
            case stageStartFill:
                if (mapInitTime == -1) {
                    return;
                }
                startTime = mapInitTime;
                key = keyStartFill;
                break;
            case stagePinShow:
                if (mapInitTime == -1) {
                    return;
                }
                startTime = mapInitTime;
                key = keyPinShow;
                break;
        }
        // An unknown stage number leaves key empty, so nothing is sent though its bit stays set.
        if (!TextUtils.isEmpty(key)) {
            listener.onStageReported(stage, key, System.currentTimeMillis() - startTime);
        }

    }

    /**
     * Only the bits are cleared; mapInitTime and startTime keep their values, so later stages
     * still measure from the earlier init.
     */
    public void reset() {
        reportedStages.clear();
    }

    public interface StageListener {
        void onStageReported(int stage, String stageDesc, long duration);
    }
}
