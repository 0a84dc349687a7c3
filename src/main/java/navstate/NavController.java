package navstate;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import navmodel.OrderInfo;

/**
 * Shared navigator the NavState subclasses act on: the status listener, the route state they
 * switch and the navigation driver that sends notices.
 */
public class NavController {

    /** Receives the state number and the messages the states show. */
    public interface Listener {
        void setStatus(int status);

        void showMessage(int type, String message);
    }

    /** Reroute switches set by the states. */
    public static class RouteState {
        public boolean autoReroute;
        public int mode;
        public boolean orderPending;

        public void setAutoReroute(boolean autoReroute) {
            this.autoReroute = autoReroute;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setOrderPending(boolean orderPending) {
            this.orderPending = orderPending;
        }
    }

    /** Notice sent to the driver: type, text and how many seconds it stays. */
    public static class Notice {
        public final int type;
        public final String text;
        public final int seconds;

        public Notice(int type, String text, int seconds) {
            this.type = type;
            this.text = text;
            this.seconds = seconds;
        }
    }

    /** Navigation driver: location switch and the queue of notices to show. */
    public static class NavDriver {
        private final Context context;
        public boolean locationEnabled = true;
        public final List<Notice> notices = new ArrayList<>();

        public NavDriver(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public void setLocationEnabled(boolean enabled) {
            this.locationEnabled = enabled;
        }

        public void sendNotice(int type, String text, int seconds) {
            notices.add(new Notice(type, text, seconds));
        }

        /** Drops the pending notices. */
        public void reset() {
            notices.clear();
        }
    }

    private final Listener listener;
    private final RouteState routeState = new RouteState();
    private final NavDriver navDriver;
    private OrderInfo orderModel;

    public NavController(Context context, Listener listener, OrderInfo orderModel) {
        this.listener = listener;
        this.navDriver = new NavDriver(context);
        this.orderModel = orderModel;
    }

    public Listener getListener() {
        return listener;
    }

    public RouteState getRouteState() {
        return routeState;
    }

    public NavDriver getNavDriver() {
        return navDriver;
    }

    public OrderInfo getOrderModel() {
        return orderModel;
    }
}
