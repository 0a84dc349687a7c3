package transfer;

import java.util.Map;

import uz.ApiMarker;

/**
 * 数据传输核心接口
 */
@ApiMarker
public interface TransferBackend {

    /**
     * 启动
     */
    void start();

    /**
     * 停止
     */
    void stop();

    /**
     * 发送事件
     *
     * @param eventType 事件类型
     * @param eventData 事件数据
     */
    void notifyEvent(int eventType, Map<String, String> eventData);

    /**
     * 添加状态监听器
     *
     * @param listener 状态监听器
     */
    void addStateListener(StateListener listener);

    /**
     * 移除状态监听器
     *
     * @param listener 状态监听器
     */
    void removeStateListener(StateListener listener);

    /**
     * 添加结果回调
     *
     * @param callback 结果回调
     */
    void addResultCallback(ResultCallback callback);

    /**
     * 移除结果回调
     *
     * @param callback 结果回调
     */
    void removeResultCallback(ResultCallback callback);

    /**
     * 设置日志接口
     *
     * @param logger 日志接口实现
     */
    void setLogSink(LogSink logger);

    /**
     * 通知状态变化
     *
     * @param state 新的状态值
     */
    void onStateChanged(int state);

    /**
     * 分发事件
     *
     * @param eventType 事件类型
     * @param params 事件参数
     */
    void dispatchEvent(int eventType, Map<String, String> params);
}
