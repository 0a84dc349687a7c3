/*
 * Defines the serving contract: starting and finishing the scenario, status queries, page
 * navigation, a serving dialog, and getters for order parameters, cancel processing, a session
 * store, a launcher, a navigator and an order controller. Implementations are reached through
 * ServingDelegate, and each getter is annotated @NonNull.
 */
package serving;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.OrderRequest;
import com.didi.sdk.business.api.serving.CancelProcessor;

import uz.ApiMarker;

@ApiMarker
public interface ServingProvider {

    /**
     * 启动服务场景
     */
    void startServing(Activity activity, String serviceName);

    boolean canStartServing(Activity activity);

    /**
     * 结束服务场景
     */
    void finishOrder();

    /**
     * 获取订单状态
     */
    boolean isOrderActive();

    /**
     * 获取登录状态
     */
    boolean isLoggedIn();

    /**
     * 获取地图准备状态
     */
    boolean isMapReady();

    /**
     * 释放资源
     */
    void release();

    /**
     * 是否已启动
     */
    boolean isStarted();

    /**
     * 获取订单请求参数
     */
    @NonNull
    OrderRequest.Params getOrderParams();

    /**
     * 获取服务场景监听器
     */
    @NonNull
    ServingListener getServingListener();

    /**
     * 获取服务启动器
     */
    @NonNull
    ServingLauncher getServingLauncher();

    /**
     * 获取订单取消判定器
     */
    @NonNull
    CancelProcessor getCancelProcessor();

    /**
     * 获取订单级别的临时缓存
     */
    @NonNull
    SessionStore getSessionStore();

    /**
     * 执行页面跳转
     */
    void navigateTo(String pageKey);

    /**
     * 显示服务场景弹窗
     */
    void showServingDialog(FragmentActivity activity, String serviceName);

    /**
     * 获取订单控制器
     */
    @NonNull
    OrderController getOrderController();

    /**
     * 获取导航代理
     */
    @NonNull
    ServingNavigator getNavigator();

    /**
     * 订单场景常量
     */
    interface ScenarioConstants {
        // 场景标识符
        String travelScene = "travel";
        /**
         * Scene identifiers are plain strings, compared by value wherever they are used.
         */
        String withdrawScene = "withdraw";

        /**
         * Interface fields are implicitly public static final, so this is a compile-time constant
         * of 60 seconds, one minute.
         */
        int timeoutSeconds = 60;
    }
}
