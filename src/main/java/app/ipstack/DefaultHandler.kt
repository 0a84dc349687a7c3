/*
 * Returns the given result unchanged or a modified copy, so the input snapshot is never altered.
 */
package app.ipstack

import java.net.InetAddress

/**
 * 默认的 NAT64 检测结果处理（[Nat64Mapper.setResult]）：结果带前缀时照用；
 * 检测没有给出前缀且开启兜底时，改用配置的前缀。
 */
class DefaultHandler {

    fun handle(result: Nat64Snapshot, options: Nat64Options): Nat64Snapshot {
        if (result.getPrefix().isNotEmpty() || !options.fallbackEnabled) return result
        // 已查明不是纯 IPv6 的链路上 IPv4 仍可直达，不用兜底前缀
        if (ConfigSwitches.isPureIpv6Enabled() && !result.isPureIpv6()) return result
        // Works on a copy so the caller's snapshot keeps its original state.
        val handled = result.snapshot()
        handled.setNat64Detected(true)
        // The configured text is parsed as an address and cut to its first 96 bits, e.g. 64:ff9b::
        // becomes 64:ff9b:0:0:0:0:.
        handled.setPrefixes(listOf(Nat64Prefixes.prefixOf(InetAddress.getByName(options.nat64Prefix).address)))
        return handled
    }
}
