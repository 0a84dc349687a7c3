package com.peltelin.driver.util;

import com.didi.sdk.business.api.ServiceProvider;

public final class UrlResolver {

    /**
     * 根据名称获取url
     *
     * @param urlName url名称
     * @return url
     */
    public static String resolve(String urlName) {
        // Looks the name up in the ServiceProvider URL config on every call. No caching happens
        // here.
        return ServiceProvider.getInstance().getUrlConfig()
                .getUrl(urlName);
    }
}
