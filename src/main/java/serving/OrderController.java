/*
 * Declares order cancelling, an order-created check, and a nullable callback receiving session
 * start, error-message and end events.
 */
package serving;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 订单场景的订单控制器
 */
public interface OrderController {

    void cancelOrder();

    boolean isOrderCreated();

    void setSessionCallback(@Nullable SessionCallback callback);

    interface SessionCallback {
        void onSessionStarted();
        void onSessionError(@NonNull String error);
        void onSessionEnded();
    }
}
