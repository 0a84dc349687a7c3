package com.peltelin.driver.util;

import com.didi.sdk.business.api.ServiceManager;

public final class UrlResolver {

    /**
     * 根据名称获取url
     *
     * @param urlName url名称
     * @return url
     */
    public static String resolve(String urlName) {
        // Looks the name up in the ServiceManager URL config on every call. No caching happens
        // here.
        return ServiceManager.getInstance().getUrlConfig()
                .getUrl(urlName);
    }
}
