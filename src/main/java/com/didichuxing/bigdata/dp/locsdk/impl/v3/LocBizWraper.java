/*
 * Passes a value through an ordered chain of interceptors, each getting the previous result, and
 * stops once a result is null. The copy-on-write list lets interceptors be added or removed during
 * a pass, and duplicates are never added.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class LocBizWraper<T> {
    public List<StrategyInterceptor<T>> interceptors = new CopyOnWriteArrayList<StrategyInterceptor<T>>();

    public LocBizWraper() {}

    public void removeInterceptor(StrategyInterceptor interceptor) {
        if (interceptors.contains(interceptor)) {
            interceptors.remove(interceptor);
        }
    }

    public T intercept(T t) {
        for (StrategyInterceptor<T> interceptor : interceptors) {
            // Checked before each call, so a null input is returned unchanged.
            if (t == null) {
                break;
            }
            t = interceptor.intercept(t);
        }
        return t;
    }

    public void addInterceptor(StrategyInterceptor interceptor) {
        if (!interceptors.contains(interceptor)) interceptors.add(interceptor);
    }
}
