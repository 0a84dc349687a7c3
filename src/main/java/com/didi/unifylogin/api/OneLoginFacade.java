/*
 * Gives static access to the five login service interfaces. Each field is filled once when the
 * class loads, in declaration order, by asking ServiceLoader for an implementation. initWithApis
 * replaces all five with the given objects instead. init forwards to whichever facade is current,
 * so it throws NullPointerException if loading found none and initWithApis was never called.
 */
package com.didi.unifylogin.api;

import android.content.Context;

import androidx.annotation.NonNull;

import tz.ServiceLoader;

/**
 * 统一登录对外提供的能力
 */
public class OneLoginFacade {

    public static final String TAG = "OneLoginFacade";

    public static ILoginActionApi actionApi = loadApi(ILoginActionApi.class);

    public static ILoginStoreApi storeApi = loadApi(ILoginStoreApi.class);

    public static ILoginFunctionApi functionApi = loadApi(ILoginFunctionApi.class);

    public static ILoginConfigApi configApi = loadApi(ILoginConfigApi.class);

    public static ILoginFacade facade = loadApi(ILoginFacade.class);

    /**
     * Returns null when ServiceLoader.load gives null. Otherwise it casts the loaded object to S
     * without a check, so a wrong implementation fails only where it is first used as S.
     */
    public static <S> S loadApi(Class<S> clazz) {
        ServiceLoader serviceLoader = ServiceLoader.load(clazz);
        if (serviceLoader == null) {
            return null;
        } else {
            return (S) serviceLoader.get();
        }
    }

    /**
     * 对统一登录 SDK 进行初始化
     */
    public static void init(@NonNull Context context, @NonNull LoginInitParam param) {
        facade.init(context, param);
    }

    public static void initWithApis(@NonNull Context context, @NonNull LoginInitParam param,
                                    ILoginActionApi actionApi,
                                    ILoginStoreApi storeApi,
                                    ILoginFunctionApi function,
                                    ILoginConfigApi configApi,
                                    ILoginFacade facade) {
        // All five fields are replaced even when an argument is null; only facade must be
        // non-null, because it is called right after.
        OneLoginFacade.actionApi = actionApi;
        OneLoginFacade.storeApi = storeApi;
        OneLoginFacade.functionApi = function;
        OneLoginFacade.configApi = configApi;
        OneLoginFacade.facade = facade;
        OneLoginFacade.facade.init(context, param);
    }

    public static ILoginActionApi getActionApi() {
        return actionApi;
    }

    public static ILoginStoreApi getStoreApi() {
        return storeApi;
    }

    public static ILoginFunctionApi getFunctionApi() {
        return functionApi;
    }

    public static ILoginConfigApi getConfigApi() {
        return configApi;
    }

}
