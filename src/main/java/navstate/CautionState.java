/*
 * Applies the caution state to the shared controller: listener status 1, auto-reroute off, route
 * mode 4, pending-order flag cleared and location turned off. The listener message and the driver
 * notice are throttled separately, per instance, to at most one each per 20-second window.
 */
package navstate;

import com.didi.hawaii.utils.HWSystem;

public class CautionState extends NavState {

    /**
     * Starts at 0, so the first check passes as soon as the clock reads at least 20000.
     */
    public long lastWarningTime;
    public long lastCommandTime;
    public static final String cautionMessage = "卫星导航信号弱，请谨慎驾驶";
    public static final String cautionMessageAlt = "卫星导航信号弱，请谨慎驾驶";

    public CautionState(NavController navigator) {
        super(navigator);
    }

    public final boolean canShowWarningAgain() {
        // Truncating division by 1000: a gap of 19999 gives 19 and fails, while 20000 gives 20 and
        // passes.
        return ((HWSystem.currentTime() - lastWarningTime) / 1000) >= 20;
    }

    public final boolean canSendCommandAgain() {
        return ((HWSystem.currentTime() - lastCommandTime) / 1000) >= 20;
    }

    @Override
    public void execute() {
        if (navigator.getListener() != null) {
            navigator.getListener().setStatus(1);
            if (canShowWarningAgain()) {
                lastWarningTime = HWSystem.currentTime();
                navigator.getListener().showMessage(1, cautionMessage);
            }
        }

        // These route steps run even when no listener is set.
        navigator.getRouteState().setAutoReroute(false);
        navigator.getRouteState().setMode(4);
        if (canSendCommandAgain()) {
            lastCommandTime = HWSystem.currentTime();
            navigator.getNavDriver().sendNotice(2, cautionMessageAlt, 20);
        }

        navigator.getRouteState().setOrderPending(false);
        navigator.getNavDriver().setLocationEnabled(false);
    }
}
