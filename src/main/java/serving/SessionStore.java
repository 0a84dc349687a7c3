package serving;

import java.util.List;

import app.order.OrderInfo;

/**
 * 底单级别的临时缓存
 */
public interface SessionStore {

    /**
     * Keys and values are plain strings.
     */
    void putString(String key, String value);

    String getString(String key);

    /**
     * 检查缓存中是否存在指定key
     *
     * @param key 键名
     * @return true表示存在
     */
    boolean hasKey(String key);

    /**
     * Session, user and token values can only be read; this interface offers no setters for them.
     */
    String getSessionId();

    String getUserId();

    String getAccessToken();

    OrderInfo getCurrentOrder();

    /**
     * 获取缓存值
     *
     * @param key 键名
     * @return 缓存值
     */
    String getCachedValue(String key);

    OrderInfo getLastOrder();

    OrderInfo getDefaultOrder();

    OrderInfo getOrderById(String orderId);

    String getToken();

    List<? extends OrderInfo> getOrderList(String orderId);

    String getPreference(String key);

    void clearKey(String key);

    /**
     * 当前订单的 IM 状态；没有时为 null
     */
    ImState getImState();

    /**
     * 当前行程的订单 id
     */
    String getOrderId();

    /**
     * 记下行程 tripOid 上串进来的订单 serialOid
     */
    void updateSerialOid(String tripOid, String serialOid);
}
