/*
 * Pairs an intercept model with the callback that receives its result. Because the constructor is
 * private, the Builder is the only way to create one.
 */
package com.didi.sdk.business.core.carstatus.api.model;

/**
 * 拦截参数：拦截模型及其结果回调
 */
public class InterceptParam {

    public interface Callback {
        void onResult(int code, int status, String message);
    }

    public final InterceptModel model;
    public final Callback callback;

    private InterceptParam(InterceptModel model, Callback callback) {
        this.model = model;
        this.callback = callback;
    }

    public static class Builder {
        private Callback callback;

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        /** 没有模型时为 null */
        public InterceptParam build(InterceptModel model) {
            // A null model yields no param. OnlineStateBusinessService.intercept would return
            // false for a param without a model anyway.
            if (model == null) {
                return null;
            }
            return new InterceptParam(model, callback);
        }
    }
}
