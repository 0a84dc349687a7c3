/*
 * Decides whether a link is IPv6-only. Addresses whose host string is null or empty are skipped,
 * the first remaining non-IPv6 address returns false, and at least one IPv6 address is required.
 */
package app.ipstack

import android.net.LinkProperties
import com.peltelin.driver.util.hostAddressOf
import java.net.Inet6Address

/**
 * 纯 IPv6 网络检测器。
 *
 * 判断当前网络是否为纯 IPv6：存在有效 IPv6 地址，且不存在有效的非 IPv6 地址。
 *
 * 使用方式：
 * ```
 * val isPure = PureIpv6Checker.isPureIpv6(properties)
 * ```
 *
 * @see Ipv6Predicate
 */
object PureIpv6Checker : Ipv6Predicate {

    override fun isPureIpv6(properties: LinkProperties?): Boolean {
        if (properties == null) return false
        val addresses = properties.linkAddresses
            .map { it.address }
        var hasIpv6 = false
        for (address in addresses) {
            val ip = hostAddressOf(address)
            if (ip.isNullOrEmpty()) continue
            if (address is Inet6Address) {
                hasIpv6 = true
            } else {
                return false
            }
        }
        // Null properties or no usable address give false.
        return hasIpv6
    }
}
