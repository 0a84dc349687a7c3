/*
 * Keeps a list of NavRouteAvoidInterInfo entries plus a loaded flag, with each method synchronized
 * on the holder.
 */
package navigation.avoid;

import androidx.annotation.Nullable;

import com.didi.hawaii.utils.CollectionsUtils;
import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;

import java.util.ArrayList;
import java.util.List;

public class AvoidInterInfoHolder {

    public List<NavRouteAvoidInterInfo> avoidInfos = new ArrayList<>();
    public boolean loaded = false;

    /**
     * Keeps the caller's list reference, possibly null, and counts as loaded even when empty.
     */
    public synchronized void setAvoidInfos(@Nullable List<NavRouteAvoidInterInfo> infos) {
        this.avoidInfos = infos;
        loaded = true;
    }

    public synchronized void markNotLoaded() {
        loaded = false;
    }

    public synchronized List<NavRouteAvoidInterInfo> getAvoidInfos() {
        return avoidInfos;
    }

    public synchronized boolean isLoaded() {
        return loaded;
    }

    /**
     * Empties the held list in place, so the caller's list passed to setAvoidInfos empties too;
     * markNotLoaded keeps entries.
     */
    public synchronized void clear() {
        if (!CollectionsUtils.isEmpty(avoidInfos)) {
            avoidInfos.clear();
        }
        loaded = false;
    }
}
