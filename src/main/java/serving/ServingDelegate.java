/*
 * Forwards every ServingProvider call to one implementation looked up through tz.ServiceLoader
 * when the instance is built. The shared instance comes from getInstance(), and the lookup result
 * is kept in a final field, so the lookup is never retried after construction. Each method first
 * checks that field for null: boolean queries then return false, getters return null and void
 * actions do nothing. Callers therefore get a default instead of an exception when no
 * implementation was loaded.
 */
package serving;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.OrderRequest;
import com.didi.sdk.business.api.serving.CancelProcessor;

import tz.ServiceLoader;

/**
 * 服务场景委托类，代理所有服务场景相关操作到实际实现
 */
public final class ServingDelegate implements ServingProvider {

    // 单例模式
    public static final class InstanceHolder {
        /**
         * Created on first access to this holder, normally through getInstance(), so the lookup
         * waits until then; class initialization runs once even with concurrent callers.
         */
        public static final ServingDelegate INSTANCE = new ServingDelegate();
    }

    public static ServingDelegate getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public final ServingProvider delegate;

    /**
     * The constructor is public, so extra instances each repeat the lookup; a result that is not a
     * ServingProvider fails this cast, which inside the holder surfaces as an
     * ExceptionInInitializerError.
     */
    public ServingDelegate() {
        // 通过 ServiceLoader 获取实际实现
        this.delegate = (ServingProvider) ServiceLoader.load(ServingProvider.class).get();
    }

    @Override
    public boolean isOrderActive() {
        return delegate != null && delegate.isOrderActive();
    }

    @Override
    public boolean isLoggedIn() {
        return delegate != null && delegate.isLoggedIn();
    }

    @Override
    public boolean isMapReady() {
        return delegate != null && delegate.isMapReady();
    }

    /**
     * With no delegate there is nothing to release; otherwise every call is passed on, including
     * repeated ones.
     */
    @Override
    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public boolean isStarted() {
        return delegate != null && delegate.isStarted();
    }

    @Override
    public OrderRequest.Params getOrderParams() {
        // Returns null when no implementation was loaded, so callers of this and the other getters
        // here must check the result before use.
        return delegate != null ? delegate.getOrderParams() : null;
    }

    @Override
    public ServingListener getServingListener() {
        return delegate != null ? delegate.getServingListener() : null;
    }

    @Override
    public ServingLauncher getServingLauncher() {
        return delegate != null ? delegate.getServingLauncher() : null;
    }

    @Override
    public CancelProcessor getCancelProcessor() {
        return delegate != null ? delegate.getCancelProcessor() : null;
    }

    @Override
    public SessionStore getSessionStore() {
        return delegate != null ? delegate.getSessionStore() : null;
    }

    @Override
    public void startServing(Activity activity, String serviceName) {
        if (delegate != null) {
            delegate.startServing(activity, serviceName);
        }
    }

    @Override
    public boolean canStartServing(Activity activity) {
        return delegate != null && delegate.canStartServing(activity);
    }

    @Override
    public void finishOrder() {
        if (delegate != null) {
            delegate.finishOrder();
        }
    }

    @Override
    public void navigateTo(String pageKey) {
        if (delegate != null) {
            delegate.navigateTo(pageKey);
        }
    }

    @Override
    public void showServingDialog(FragmentActivity activity, String serviceName) {
        if (delegate != null) {
            delegate.showServingDialog(activity, serviceName);
        }
    }

    @Override
    public OrderController getOrderController() {
        return delegate != null ? delegate.getOrderController() : null;
    }

    @Override
    public ServingNavigator getNavigator() {
        return delegate != null ? delegate.getNavigator() : null;
    }
}
