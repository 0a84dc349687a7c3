/*
 * Adds or removes an interceptor in a CallContext's interceptor collection; a null context makes
 * either call do nothing.
 */
package app.net;

import okhttp3.Interceptor;

public class InterceptorHooks {

    public static void addInterceptor(Interceptor interceptor, CallContext ctx) {
        if (ctx != null) {
            ctx.interceptors.add(interceptor);
        }
    }

    public static void removeInterceptor(Interceptor interceptor, CallContext ctx) {
        if (ctx != null) {
            ctx.interceptors.remove(interceptor);
        }
    }

}
