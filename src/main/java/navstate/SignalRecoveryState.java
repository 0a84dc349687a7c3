/*
 * Applies the signal-recovery state: listener status 5, auto-reroute off, route mode 2, and the
 * pending flag set from order status 1 or 3. It turns location back on and sends a type-1 notice,
 * choosing the text as RerouteState does but without the driver reset.
 */
package navstate;

import android.text.TextUtils;

import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

import navmodel.OrderInfo;

public class SignalRecoveryState extends NavState {

    public SignalRecoveryState(NavController navigator) {
        super(navigator);
    }

    @Override
    public void execute() {
        if (navigator.getListener() != null) {
            navigator.getListener().setStatus(5);
        }
        navigator.getRouteState().setAutoReroute(false);
        navigator.getRouteState().setMode(2);
        OrderInfo orderInfo = navigator.getOrderModel();
        navigator.getRouteState().setOrderPending(orderInfo != null && (orderInfo.getStatus() == 1 || orderInfo.getStatus() == 3));

        // This state enables location, whereas the caution, reroute and order-status states pass
        // false.
        navigator.getNavDriver().setLocationEnabled(true);
        if (DIDILocationManager.getInstance(navigator.getNavDriver().getContext()).isSmartLocationEnabled() && !TextUtils.isEmpty(com.didi.hawiinav.common.utils.NavConfig.smartLocationNotice)) {
            navigator.getNavDriver().sendNotice(1, com.didi.hawiinav.common.utils.NavConfig.smartLocationNotice, 60);
        } else {
            navigator.getNavDriver().sendNotice(1, "卫星导航信号弱，示例导航智能定位已开启", 60);
        }
    }
}
