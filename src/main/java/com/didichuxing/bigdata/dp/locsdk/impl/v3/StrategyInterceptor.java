package com.didichuxing.bigdata.dp.locsdk.impl.v3;

/**
 * 定位策略拦截器：返回处理后的值，返回 null 表示拦截
 */
interface StrategyInterceptor<T> {
    T intercept(T t);
}
