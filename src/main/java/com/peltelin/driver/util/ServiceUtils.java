package com.peltelin.driver.util;

import android.content.Context;

import java.net.InetAddress;

/**
 * 系统服务与地址查询的统一入口。
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    /**
     * 取系统服务；context 为 null 时返回 null。
     */
    public static Object getSystemService(Context context, String name) {
        if (context == null) {
            return null;
        }
        return context.getSystemService(name);
    }

    /**
     * 地址对应的主机名。
     */
    public static String getHostByAddress(InetAddress address) {
        return address == null ? null : address.getHostName();
    }

    /**
     * 地址的文本形式（IP）。
     */
    public static String getHostAddress(InetAddress address) {
        return address == null ? null : address.getHostAddress();
    }
}
