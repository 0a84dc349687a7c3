/*
 * A process-wide singleton list of serving orders, kept in insertion order, plus an optional
 * current oid. Every method synchronises on the one instance, and getOrders returns a copy that
 * callers can iterate without the lock.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务中订单缓存：按加入顺序保存订单，记录当前操作的订单
 */
public final class OrderCache {

    private static final OrderCache INSTANCE = new OrderCache();

    private final List<NOrderInfo> orders = new ArrayList<>();
    private String currentOid;

    private OrderCache() {
    }

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    /** 加入或替换（同 oid）订单 */
    public synchronized void putOrder(NOrderInfo order) {
        // Orders with no oid are ignored, so each stored order has a non-null mOrderId, which the
        // match in removeOrder depends on.
        if (order == null || order.mOrderId == null) {
            return;
        }
        for (int i = 0; i < orders.size(); i++) {
            if (order.mOrderId.equals(orders.get(i).mOrderId)) {
                // Replacing in place keeps the old position, so putting an existing order again
                // does not make it the last order.
                orders.set(i, order);
                return;
            }
        }
        orders.add(order);
    }

    public synchronized void removeOrder(String oid) {
        // A null oid matches nothing and removes nothing. Clearing a matching currentOid makes
        // getCurrentOrder fall back to the last order.
        orders.removeIf(o -> o.mOrderId.equals(oid));
        if (oid != null && oid.equals(currentOid)) {
            currentOid = null;
        }
    }

    public synchronized void clear() {
        orders.clear();
        currentOid = null;
    }

    public synchronized void setCurrentOrder(String oid) {
        currentOid = oid;
    }

    /** 当前订单：设置过的当前单，否则最后加入的订单 */
    public synchronized NOrderInfo getCurrentOrder() {
        // Falls back when currentOid is null or names no stored order. For example, after putOrder
        // A then B with no current set, B is returned.
        NOrderInfo current = getOrder(currentOid);
        return current != null ? current : getLastOrder();
    }

    public synchronized NOrderInfo getOrder(String oid) {
        if (oid == null) {
            return null;
        }
        for (NOrderInfo order : orders) {
            if (oid.equals(order.mOrderId)) {
                return order;
            }
        }
        return null;
    }

    public synchronized List<NOrderInfo> getOrders() {
        return new ArrayList<>(orders);
    }

    public synchronized NOrderInfo getLastOrder() {
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }
}
