/*
 * Applies the normal-navigation state: listener status 3, route mode 1 and location off, with
 * auto-reroute enabled only when the order check passes. A missing order is handled differently by
 * the check and by the pending flag.
 */
package navstate;

import navmodel.OrderInfo;

public class OrderStatusState extends NavState {

    public OrderStatusState(NavController navigator) {
        super(navigator);
    }

    /**
     * Returns true when there is no order model or its status is 1 or 3.
     */
    public boolean isOrderStatusActive() {
        OrderInfo orderInfo = navigator.getOrderModel();
        if (orderInfo != null) {
            int status = navigator.getOrderModel().getStatus();
            if (1 != status && 3 != status) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void execute() {
        if (navigator.getListener() != null) {
            navigator.getListener().setStatus(3);
        }

        // When the status is neither 1 nor 3, auto-reroute is not touched and keeps whatever the
        // previous state set.
        if (isOrderStatusActive()) {
            //打开偏航重算
            navigator.getRouteState().setAutoReroute(true);
        }
        navigator.getRouteState().setMode(1);
        OrderInfo orderInfo = navigator.getOrderModel();
        // With no order model this is false, even though isOrderStatusActive returned true and
        // enabled reroute above.
        navigator.getRouteState().setOrderPending(orderInfo != null && (orderInfo.getStatus() == 1 || orderInfo.getStatus() == 3));
        navigator.getNavDriver().setLocationEnabled(false);
    }
}
