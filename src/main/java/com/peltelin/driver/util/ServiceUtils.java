package com.peltelin.driver.util;

import android.content.Context;

import java.net.InetAddress;

/**
 * 系统服务与地址字符串的取用入口。
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    /** context 为空时返回 null */
    public static Object getSystemService(Context context, String name) {
        return context == null ? null : context.getSystemService(name);
    }

    /** 地址的 IP 字符串；address 为空时返回 null */
    public static String getHostAddress(InetAddress address) {
        return address == null ? null : address.getHostAddress();
    }

    /** 与 {@link #getHostAddress} 相同：地址的 IP 字符串 */
    public static String getHostByAddress(InetAddress address) {
        return getHostAddress(address);
    }
}
