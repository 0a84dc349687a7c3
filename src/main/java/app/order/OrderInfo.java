/*
 * Declares the getter-only view of an order. It joins the chat-order and order contracts of the
 * SDK provider interfaces. It adds status flags for payment, cancellation, serving, arrival,
 * completion and validity, plus the route points, passenger count, phone number and token.
 */
package app.order;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

import java.util.List;

/**
 * 订单详情
 */
public interface OrderInfo extends IMServiceProvider.ChatOrder, OrderServiceProvider.Order {
    boolean isEnabled();

    boolean isAwaitingPayment();

    /**
     * 是否已支付
     *
     * @return 是否已支付
     */
    boolean isPrepaid();

    String getOrderId();

    /**
     * 获取行程状态
     */
    @Override
    int getTripStatus();

    boolean isCancelable();

    int getPassengerCount();

    boolean isFinished();

    List<MapServiceProvider.Poi> getPois();

    boolean isPaid();

    int getStatusCode();

    boolean isProductChanged();

    boolean isServing();

    boolean isRouteChanged();

    /**
     * 是否已到达
     *
     * @return 是否已到达
     */
    boolean isDriverArrived();

    boolean isCompleted();

    @Override
    int getProductId();

    /**
     * 是否已取消
     */
    boolean isCanceled();

    boolean isCarpool();

    MapServiceProvider.Poi getStartPoi();

    /**
     * 是否为计划行程
     */
    boolean isScheduled();

    boolean isSharing();

    boolean isExpired();

    String getPhoneNumber();

    MapServiceProvider.Poi getEndPoi();

    /**
     * 是否已准备好
     */
    boolean isReady();

    boolean isLocked();

    boolean isValid();

    boolean isVisible();

    String getToken();


    /**
     * Interface fields are implicitly public static final. FIRST_FLAG and THIRD_FLAG share the
     * value 1, so a value alone can't tell which one was meant.
     */
    int FIRST_FLAG = 1;
    int SECOND_FLAG = 0;
    int THIRD_FLAG = 1;
}
