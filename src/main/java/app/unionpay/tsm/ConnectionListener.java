/*
 * Told when the TSM service connection is established and when it is lost.
 */
package app.unionpay.tsm;

/**
 * TSM 服务连接状态监听。
 */
public interface ConnectionListener {
    void onConnected();

    void onDisconnected();
}
