package serving;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.order.OrderInfo;

/**
 * 服务场景导航代理，处理页面跳转等导航逻辑
 */
public interface ServingNavigator {

    /**
     * Interface constant; it is implicitly public static final.
     */
    String forceGoServing = "force_go_serving";

    /**
     * 根据页面key启动服务场景, 设置到栈顶
     * @param pageKey 页面key
     */
    void pushRoute(String pageKey);

    /**
     * 设置到栈首
     * @param pageKey 页面key
     */
    void popTo(String pageKey);

    /**
     * 替换当前页面
     *
     * @param pageKey 目标页面key
     * @param extras  扩展参数（可选）
     */
    void replaceRoute(@NonNull String pageKey, @Nullable String extras);

    /**
     * 显示指定订单页面
     *
     * @param order 订单对象
     */
    void showOrder(OrderInfo order, @Nullable Bundle bundle);

    /**
     * 根据订单执行导航
     *
     * @param order 订单对象
     */
    void handleOrder(OrderInfo order);

    /**
     * 执行页面跳转
     *
     * @param pageKey 目标页面key
     * @param clearTop 是否清空栈顶
     * @param callback 跳转完成后的回调（可选）
     */
    void navigateAndFinish(@NonNull String pageKey, boolean clearTop, @Nullable NavigationCallback callback);

    /**
     * 页面跳转，并且传递extras
     */
    void navigate(@NonNull String pageKey, boolean clearTop, @Nullable Bundle extras, @Nullable NavigationCallback callback);

    /**
     * 页面跳转，并且传递extras, 新增bizKey
     */
    void navigateWithBundle(@NonNull String pageKey, @Nullable String bizKey, boolean clearTop, @Nullable Bundle extras, @Nullable NavigationCallback callback);


    /**
     * 页面跳转，传递bizKey
     *
     * @param pageKey 目标页面key
     * @param orderId 业务key
     * @param clearTop 是否清空栈顶
     * @param callback 跳转完成后的回调（可选）
     */
    void navigateWithTarget(@NonNull String pageKey, @Nullable String orderId, boolean clearTop, @Nullable NavigationCallback callback);

    /**
     * 删除指定页面
     *
     * @param pageKey 待删除页面的key标识
     */
    void removeRoute(@NonNull String pageKey);

    /**
     * 打开订单页
     *
     * @param orderId  订单 id
     * @param clearTop 是否清空栈顶
     * @param extras   扩展参数（可选）
     * @param callback 跳转完成后的回调（可选）
     */
    void startOrderPage(@NonNull String orderId, boolean clearTop, @Nullable Bundle extras, @Nullable NavigationCallback callback);

    /**
     * 导航回调接口
     */
    interface NavigationCallback {
        /**
         * 订单就绪回调
         *
         * @param order 订单对象
         */
        void onOrderReady(OrderInfo order);

        /**
         * 完成回调
         */
        void onFinished();
    }
}
