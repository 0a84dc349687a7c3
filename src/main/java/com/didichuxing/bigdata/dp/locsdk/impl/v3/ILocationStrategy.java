package com.didichuxing.bigdata.dp.locsdk.impl.v3;

/**
 * <pre>
 * 位置获取策略
 * </pre>
 */
interface ILocationStrategy {
    /**
     * 初始化
     */
    void init();

    /**
     * 开始
     */
    void start();

    /**
     * 停止
     */
    void stop();

    /**
     * 销毁
     */
    void destroy();

    /**
     * 导出信息（dump）
     */
    void dump(StringBuilder sb);

    /**
     * 获取一次位置信息
     */
    void retrieveLocation(final LocConfessor.RetrieveLocationCallback callback);

    /**
     * 注册位置更新监听器
     */
    void setUpdateListener(LocationUpdateInternalListener listener);

    /**
     * 设置定位的间隔时间
     *
     * @param intervalMillis 时间
     */
    void setIntervalMillis(long intervalMillis);

    /**
     * 设置定位超时时间
     *
     * @param timeoutMillis 时间
     */
    void setTimeoutMillis(long timeoutMillis);
}
