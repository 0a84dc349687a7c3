/*
 * Holds serving data in memory for the process. Plain string values live in a concurrent map,
 * while orders, kept in insertion order, and the serial order ids per trip sit behind the object's
 * lock. The current order is chosen by orderId, which both setCurrentOrder and setOrderId write,
 * so getCurrentOrder is null when that id has no cached order. No method removes a cached order.
 */
package serving;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.order.OrderInfo;

/**
 * 进程内的服务场景缓存：键值、当前行程的订单、IM 状态与串单记录
 */
public class LocalSessionStore implements SessionStore {

    public static final String KEY_SESSION_ID = "session_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_TOKEN = "token";

    /**
     * ConcurrentHashMap rejects null keys and values, so putString turns a null value into a
     * removal and a null key throws.
     */
    private final Map<String, String> values = new ConcurrentHashMap<>();
    /**
     * Insertion order drives getLastOrder and getDefaultOrder; putting an existing id again
     * replaces the value but keeps its place.
     */
    private final Map<String, OrderInfo> orders = new LinkedHashMap<>();
    /** 行程订单 id -> 串进来的订单 id */
    private final Map<String, List<String>> serialOids = new LinkedHashMap<>();
    /**
     * Written without the lock by setOrderId; volatile makes the new id visible to other threads.
     */
    private volatile String orderId;
    private volatile ImState imState;

    @Override
    public void putString(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    @Override
    public String getString(String key) {
        return values.get(key);
    }

    @Override
    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    @Override
    public String getSessionId() {
        return values.get(KEY_SESSION_ID);
    }

    @Override
    public String getUserId() {
        return values.get(KEY_USER_ID);
    }

    @Override
    public String getAccessToken() {
        return values.get(KEY_ACCESS_TOKEN);
    }

    @Override
    public String getToken() {
        return values.get(KEY_TOKEN);
    }

    @Override
    public String getCachedValue(String key) {
        return values.get(key);
    }

    @Override
    public String getPreference(String key) {
        return values.get(key);
    }

    @Override
    public void clearKey(String key) {
        values.remove(key);
    }

    /**
     * 开始（或切换到）一个行程订单
     */
    public synchronized void setCurrentOrder(OrderInfo order) {
        // A null order clears the current id but keeps every cached order.
        orderId = order == null ? null : order.getOrderId();
        if (order != null) {
            orders.put(order.getOrderId(), order);
        }
    }

    @Override
    public synchronized OrderInfo getCurrentOrder() {
        return orderId == null ? null : orders.get(orderId);
    }

    @Override
    public synchronized OrderInfo getLastOrder() {
        OrderInfo last = null;
        // Walks the whole map to reach the last inserted order; null when empty.
        for (OrderInfo order : orders.values()) {
            last = order;
        }
        return last;
    }

    @Override
    public synchronized OrderInfo getDefaultOrder() {
        return orders.isEmpty() ? null : orders.values().iterator().next();
    }

    @Override
    public synchronized OrderInfo getOrderById(String id) {
        return orders.get(id);
    }

    /**
     * 行程订单及串在它上面、已在缓存中的订单
     */
    @Override
    public synchronized List<? extends OrderInfo> getOrderList(String tripOid) {
        List<OrderInfo> list = new ArrayList<>();
        // Example: trip T with serials [S1, S2] and only T and S2 cached gives [T, S2]; an
        // uncached trip still yields its cached serial orders.
        OrderInfo trip = orders.get(tripOid);
        if (trip != null) {
            list.add(trip);
        }
        List<String> serial = serialOids.get(tripOid);
        if (serial != null) {
            for (String oid : serial) {
                OrderInfo order = orders.get(oid);
                if (order != null) {
                    list.add(order);
                }
            }
        }
        return list;
    }

    public void setImState(ImState state) {
        imState = state;
    }

    @Override
    public ImState getImState() {
        return imState;
    }

    public void setOrderId(String id) {
        orderId = id;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public synchronized void updateSerialOid(String tripOid, String serialOid) {
        List<String> list = serialOids.get(tripOid);
        if (list == null) {
            list = new ArrayList<>();
            serialOids.put(tripOid, list);
        }
        // Duplicates are ignored, so repeated updates keep each id at its first position.
        if (!list.contains(serialOid)) {
            list.add(serialOid);
        }
    }

    public synchronized List<String> getSerialOids(String tripOid) {
        List<String> list = serialOids.get(tripOid);
        // Returns a copy, so callers cannot change the stored list.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
