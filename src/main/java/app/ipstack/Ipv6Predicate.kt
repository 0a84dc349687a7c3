/*
 * Implementations decide from the link properties, which may be null, whether only IPv6 is
 * available.
 */
package app.ipstack

import android.net.LinkProperties

/**
 * 判断链路是否为纯 IPv6 网络。
 */
interface Ipv6Predicate {
    fun isPureIpv6(properties: LinkProperties?): Boolean
}
