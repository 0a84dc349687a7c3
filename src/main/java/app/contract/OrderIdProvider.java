/*
 * A single-method contract through which callers get an order ID string.
 */
package app.contract;

/**
 * 订单ID提供接口
 */
public interface OrderIdProvider {
    String getOrderId();
}
