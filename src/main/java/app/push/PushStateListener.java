package app.push;

/**
 * 推送连接状态监听，经 PushApi.addStateListener 注册。
 */
public interface PushStateListener {
}
