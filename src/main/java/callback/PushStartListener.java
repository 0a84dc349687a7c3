package callback;

/**
 * 推送开始连接时的通知
 */
public interface PushStartListener {

    /**
     * @param isOffline 是否以离线模式启动
     */
    void onOfflineChanged(boolean isOffline);
}
