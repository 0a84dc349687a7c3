/*
 * Gives one entry point to the transfer backend, which tz.ServiceLoader supplies when the manager
 * is constructed and which is stored in the service field. Each public operation reads that field
 * through getService() and returns with no effect when it is null. Otherwise it passes its
 * arguments unchanged to the matching TransferBackend method. Listeners and callbacks are
 * registered on the backend itself, not stored here.
 */
package transfer;

import java.util.Map;

import tz.ServiceLoader;

/**
 * 数据传输管理器
 * 提供数据传输模块的统一入口
 */
public class TransferManager {

    // 状态常量
    public static final int stateIdle = 0;
    /**
     * State codes run from 0 to 6 and reach notifyStateChanged as raw ints; nothing here checks
     * the range.
     */
    public static final int stateStarting = 1;
    public static final int stateStopping = 2;
    public static final int stateRunning = 3;
    public static final int stateDone = 4;
    public static final int stateError = 5;
    public static final int stateCancelled = 6;

    // 消息类型常量
    public static final int typeRequest = 1;
    /**
     * These message types overlap numerically with stateStarting and stateStopping, so only the
     * call they are passed to tells them apart.
     */
    public static final int typeResponse = 2;

    public static volatile TransferManager instance;

    public static class InstanceHolder {
        public static final TransferManager INSTANCE = new TransferManager();
    }

    public static TransferManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Not final, so a later assignment takes effect on the next call, because each method rereads
     * it.
     */
    public TransferBackend service = null;

    /**
     * For the shared instance this runs once, when InstanceHolder initializes; a result that is
     * not a TransferBackend fails the cast.
     */
    public TransferManager() {
        // 通过 ServiceLoader 获取实际实现
        service = (TransferBackend) ServiceLoader.load(TransferBackend.class).get();
    }

    /**
     * 发送事件到数据传输服务
     *
     * @param eventType 事件类型
     * @param data 事件数据
     */
    public void sendEvent(int eventType, Map<String, String> data) {
        TransferBackend service = getService();
        // Reading the field once into a local means a reassignment between this check and the call
        // cannot cause a NullPointerException.
        if (service == null) return;
        service.notifyEvent(eventType, data);
    }

    /**
     * 添加状态监听器
     *
     * @param listener 状态监听器
     */
    public void addStateListener(final StateListener listener) {
        TransferBackend service = getService();
        if (service == null) return;
        service.addStateListener(listener);
    }

    /**
     * 移除状态监听器
     *
     * @param listener 状态监听器
     */
    public void removeStateListener(final StateListener listener) {
        TransferBackend service = getService();
        if (service == null) return;
        service.removeStateListener(listener);
    }

    /**
     * 通知服务状态变化
     *
     * @param state 新的状态值
     */
    public void notifyStateChanged(int state) {
        TransferBackend service = getService();
        if (service == null) return;
        service.onStateChanged(state);
    }

    /**
     * 分发事件到传输服务
     *
     * @param eventType 事件类型
     * @param params 事件参数
     */
    public void dispatchEvent(int eventType, Map<String, String> params) {
        TransferBackend service = getService();
        if (service == null) return;
        service.dispatchEvent(eventType, params);
    }

    /**
     * 启动服务
     */
    public void startService() {
        TransferBackend service = getService();
        if (service == null) return;
        service.start();
    }

    /**
     * 停止服务
     */
    public void stopService() {
        TransferBackend service = getService();
        if (service == null) return;
        service.stop();
    }

    /**
     * 添加结果回调
     *
     * @param callback 结果回调
     */
    public void addResultCallback(ResultCallback callback) {
        TransferBackend service = getService();
        if (service == null) return;
        service.addResultCallback(callback);
    }

    /**
     * 移除结果回调
     *
     * @param callback 结果回调
     */
    public void removeResultCallback(ResultCallback callback) {
        TransferBackend service = getService();
        if (service == null) return;
        service.removeResultCallback(callback);
    }

    /**
     * 设置日志接口
     *
     * @param logSink 日志接口实现
     */
    public void setLogSink(LogSink logSink) {
        TransferBackend service = getService();
        if (service == null) return;
        service.setLogSink(logSink);
    }

    /**
     * 获取实际的传输服务实现
     *
     * @return 服务实现，可能为null
     */
    public final TransferBackend getService() {
        // Returns null when the lookup found nothing, which every wrapper above checks.
        return service;
    }
}
