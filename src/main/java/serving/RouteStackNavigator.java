/*
 * Records navigation as a list of routes, bottom first, without opening any screen. Every navigate
 * variant ends in open, which can clear down to an earlier copy of the page before pushing a new
 * route, and then calls the callback right away. Stack changes run under the object's lock;
 * callbacks run after it is released.
 */
package serving;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.order.OrderInfo;

/**
 * 服务场景的页面栈：记下每个页面的 key、业务 key 与参数，跳转后回调 onFinished
 */
public class RouteStackNavigator implements ServingNavigator {

    /** 订单页的页面 key */
    public static final String PAGE_ORDER = "order_page";

    /**
     * 栈中的一页
     */
    public static final class Route {
        public final String pageKey;
        public final String bizKey;
        public final Bundle extras;

        Route(String pageKey, String bizKey, Bundle extras) {
            this.pageKey = pageKey;
            this.bizKey = bizKey;
            this.extras = extras;
        }
    }

    private final List<Route> stack = new ArrayList<>();

    public synchronized List<Route> getRoutes() {
        // A copy, so callers can read it while the stack keeps changing.
        return new ArrayList<>(stack);
    }

    @Nullable
    public synchronized Route getTop() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    @Override
    public synchronized void pushRoute(String pageKey) {
        stack.add(new Route(pageKey, null, null));
    }

    @Override
    public synchronized void popTo(String pageKey) {
        // Keeps the latest copy of the page and drops everything above it; a missing page is
        // inserted at the bottom with nothing removed.
        int index = indexOf(pageKey);
        if (index < 0) {
            stack.add(0, new Route(pageKey, null, null));
        } else {
            stack.subList(index + 1, stack.size()).clear();
        }
    }

    @Override
    public synchronized void replaceRoute(@NonNull String pageKey, @Nullable String extras) {
        if (!stack.isEmpty()) {
            // The top route is swapped for the new page, and the string argument becomes the new
            // route's bizKey; on an empty stack this is a plain push.
            stack.remove(stack.size() - 1);
        }
        stack.add(new Route(pageKey, extras, null));
    }

    @Override
    public void showOrder(OrderInfo order, @Nullable Bundle bundle) {
        if (order != null) {
            // The order page is pushed without clearTop, keyed by the order id.
            open(PAGE_ORDER, order.getOrderId(), false, bundle);
        }
    }

    @Override
    public void handleOrder(OrderInfo order) {
        showOrder(order, null);
    }

    @Override
    public void navigateAndFinish(@NonNull String pageKey, boolean clearTop, @Nullable NavigationCallback callback) {
        // The top route is dropped before navigating, so the new page takes its place.
        synchronized (this) {
            if (!stack.isEmpty()) {
                stack.remove(stack.size() - 1);
            }
        }
        navigate(pageKey, clearTop, null, callback);
    }

    @Override
    public void navigate(@NonNull String pageKey, boolean clearTop, @Nullable Bundle extras, @Nullable NavigationCallback callback) {
        navigateWithBundle(pageKey, null, clearTop, extras, callback);
    }

    @Override
    public void navigateWithBundle(@NonNull String pageKey, @Nullable String bizKey, boolean clearTop, @Nullable Bundle extras, @Nullable NavigationCallback callback) {
        open(pageKey, bizKey, clearTop, extras);
        // The callback runs synchronously after the push, outside the lock.
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    public void navigateWithTarget(@NonNull String pageKey, @Nullable String orderId, boolean clearTop, @Nullable NavigationCallback callback) {
        navigateWithBundle(pageKey, orderId, clearTop, null, callback);
    }

    @Override
    public synchronized void removeRoute(@NonNull String pageKey) {
        int index = indexOf(pageKey);
        if (index >= 0) {
            stack.remove(index);
        }
    }

    @Override
    public void startOrderPage(@NonNull String orderId, boolean clearTop, @Nullable Bundle extras, @Nullable NavigationCallback callback) {
        navigateWithBundle(PAGE_ORDER, orderId, clearTop, extras, callback);
    }

    /** clearTop 时去掉同一页面及其上的页面，再放到栈顶 */
    private synchronized void open(String pageKey, String bizKey, boolean clearTop, Bundle extras) {
        // Example: [A, B, C] and opening B with clearTop gives [A, B]; without it, [A, B, C, B].
        if (clearTop) {
            int index = indexOf(pageKey);
            if (index >= 0) {
                stack.subList(index, stack.size()).clear();
            }
        }
        stack.add(new Route(pageKey, bizKey, extras));
    }

    private int indexOf(String pageKey) {
        // Searches from the top so the most recent copy wins; callers hold the lock.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).pageKey.equals(pageKey)) {
                return i;
            }
        }
        return -1;
    }
}
