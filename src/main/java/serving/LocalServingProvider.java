/*
 * Keeps serving state in memory: a LocalSessionStore for values and orders, a RouteStackNavigator
 * for pages, and flags for started and launcher visibility. startServing, showServingDialog and
 * navigateTo only push a page key. finishOrder clears the store's order id and IM state, and
 * isOrderActive and the controller's isOrderCreated read that id. The session callback set through
 * the order controller hears when serving starts and when the order ends. The volatile fields let
 * these calls come from different threads.
 */
package serving;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.OrderRequest;
import com.didi.sdk.business.api.serving.CancelProcessor;
import com.didi.unifylogin.api.OneLoginFacade;

/**
 * 服务场景的实现（由 ServingDelegate 通过 ServiceLoader 加载）：页面栈、订单缓存与订单控制。
 * 服务场景的页面与地图不在本工程中，所以启动与弹窗只记入页面栈。
 */
public class LocalServingProvider implements ServingProvider {

    private final LocalSessionStore sessionStore = new LocalSessionStore();
    private final RouteStackNavigator navigator = new RouteStackNavigator();
    private final OrderRequest.Params orderParams = new OrderRequest.Params();
    private final ServingListener servingListener = new ServingListener() {
    };
    private final CancelProcessor cancelProcessor = new CancelProcessor() {
    };
    /**
     * Set by startServing and by the launcher, cleared only by release.
     */
    private volatile boolean started;
    private volatile boolean launcherVisible = true;
    private volatile OrderController.SessionCallback sessionCallback;

    private final ServingLauncher launcher = new ServingLauncher() {
        @Override
        public void launch(Context context, int scene, String msg, String title) {
            // The scene is stored as a decimal string, and a null msg removes its entry rather
            // than storing it.
            sessionStore.putString(paramsScene, String.valueOf(scene));
            sessionStore.putString(paramsMsg, msg);
            started = true;
        }

        @Override
        public void setVisible(boolean visible) {
            launcherVisible = visible;
        }
    };

    private final OrderController orderController = new OrderController() {
        @Override
        public void cancelOrder() {
            // Cancelling goes through finishOrder, so the session callback gets onSessionEnded.
            finishOrder();
        }

        @Override
        public boolean isOrderCreated() {
            return isOrderActive();
        }

        @Override
        public void setSessionCallback(OrderController.SessionCallback callback) {
            sessionCallback = callback;
        }
    };

    @Override
    public void startServing(Activity activity, String serviceName) {
        started = true;
        navigator.pushRoute(serviceName);
        // The volatile field is read once into a local so the null check and the call use the same
        // callback.
        OrderController.SessionCallback callback = sessionCallback;
        if (callback != null) {
            callback.onSessionStarted();
        }
    }

    @Override
    public boolean canStartServing(Activity activity) {
        return activity != null && !activity.isFinishing() && isLoggedIn();
    }

    @Override
    public void finishOrder() {
        // Only the order id and IM state are cleared; cached orders and the page stack stay.
        sessionStore.setOrderId(null);
        sessionStore.setImState(null);
        OrderController.SessionCallback callback = sessionCallback;
        if (callback != null) {
            callback.onSessionEnded();
        }
    }

    @Override
    public boolean isOrderActive() {
        return sessionStore.getOrderId() != null;
    }

    /** 登录状态取自统一登录 */
    @Override
    public boolean isLoggedIn() {
        // A missing login store counts as logged out.
        return OneLoginFacade.storeApi != null && OneLoginFacade.storeApi.isLoggedIn();
    }

    /** 本工程没有地图引擎 */
    @Override
    public boolean isMapReady() {
        return false;
    }

    @Override
    public void release() {
        // Only the flag is reset; the store, page stack and callback are left as they are.
        started = false;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @NonNull
    @Override
    public OrderRequest.Params getOrderParams() {
        return orderParams;
    }

    @NonNull
    @Override
    public ServingListener getServingListener() {
        return servingListener;
    }

    @NonNull
    @Override
    public ServingLauncher getServingLauncher() {
        return launcher;
    }

    public boolean isLauncherVisible() {
        return launcherVisible;
    }

    @NonNull
    @Override
    public CancelProcessor getCancelProcessor() {
        return cancelProcessor;
    }

    @NonNull
    @Override
    public LocalSessionStore getSessionStore() {
        return sessionStore;
    }

    @Override
    public void navigateTo(String pageKey) {
        navigator.pushRoute(pageKey);
    }

    @Override
    public void showServingDialog(FragmentActivity activity, String serviceName) {
        navigator.pushRoute(serviceName);
    }

    @NonNull
    @Override
    public OrderController getOrderController() {
        return orderController;
    }

    @NonNull
    @Override
    public RouteStackNavigator getNavigator() {
        return navigator;
    }
}
