/*
 * Applies the reroute state: listener status 2, auto-reroute off, route mode 2, the pending flag
 * set from order status 1 or 3, and location off. It then sends a type-1 notice with 60 as the
 * last argument.
 */
package navstate;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

import navmodel.OrderInfo;

public class RerouteState extends NavState {

    public RerouteState(NavController navigator) {
        super(navigator);
    }

    @Override
    public void execute() {
        if (navigator.getListener() != null) {
            navigator.getListener().setStatus(2);
        }

        navigator.getRouteState().setAutoReroute(false);
        navigator.getRouteState().setMode(2);
        OrderInfo orderInfo = navigator.getOrderModel();
        navigator.getRouteState().setOrderPending(orderInfo != null && (orderInfo.getStatus() == 1 || orderInfo.getStatus() == 3));

        Context context = navigator.getNavDriver().getContext();
        navigator.getNavDriver().setLocationEnabled(false);

        // A configured notice is used only when the location manager reports smart location on and
        // that text is non-empty. Otherwise the driver is reset first and the fixed text is sent
        // instead.
        if (DIDILocationManager.getInstance(context).isSmartLocationEnabled() && !TextUtils.isEmpty(com.didi.hawiinav.common.utils.NavConfig.smartLocationNotice)) {
            navigator.getNavDriver().sendNotice(1, com.didi.hawiinav.common.utils.NavConfig.smartLocationNotice, 60);
        } else {
            navigator.getNavDriver().reset();
            navigator.getNavDriver().sendNotice(1, "卫星导航信号弱，示例导航智能定位已开启", 60);
        }
    }
}
