/*
 * Pairs a POI with an optional one-shot action; performPendingAction runs it at most once per set.
 */
package pickup;

import com.sdk.poibase.model.RpcPoi;

/**
 * 上车点：对应的 POI，以及地图移到该点后要执行的待办动作（可无）。
 */
public class DeparturePoint {

    private final RpcPoi poi;
    private Runnable pendingAction;

    public DeparturePoint(RpcPoi poi) {
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }

    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

    public boolean hasPendingAction() {
        return pendingAction != null;
    }

    /**
     * 执行并清除待办动作，只执行一次。
     */
    public void performPendingAction() {
        // The action is cleared before it runs, so a nested call does nothing and an action that
        // sets a new pending action keeps it.
        Runnable action = pendingAction;
        pendingAction = null;
        if (action != null) {
            action.run();
        }
    }
}
