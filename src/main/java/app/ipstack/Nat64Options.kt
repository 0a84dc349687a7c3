/*
 * Setters change only this object. apply copies every field into a fresh instance and publishes it
 * as Nat64Mapper.appliedOptions, so setter calls made afterwards have no effect until apply runs
 * again.
 */
package app.ipstack

/**
 * NAT64 映射配置（[Nat64Mapper.options]）：各 set 方法只改暂存值，
 * 调用 [apply] 后检测与映射才按这些值进行。
 */
class Nat64Options {

    /** 关闭时 IPv4 地址不映射 */
    var ipv6Enabled = true
        /**
         * Private setters keep writes inside this class, so outside code must use the setX
         * functions.
         */
        private set
    /** 关闭时前缀探测不查 DNS（ipv4only.arpa），只用链路上的前缀 */
    var dnsEnabled = true
        private set
    /** 开启时检测没有给出前缀则用 [nat64Prefix] */
    var fallbackEnabled = false
        private set
    /** 关闭时不做前缀探测 */
    var probeEnabled = true
        private set
    /** 配置的 NAT64 前缀，如 "64:ff9b::" */
    var nat64Prefix = ""
        private set
    /**
     * Stored and copied as given; nothing here checks its range.
     */
    var mode = 0
        private set

    fun setIpv6Enabled(value: Boolean) {
        ipv6Enabled = value
    }

    fun setDnsEnabled(value: Boolean) {
        dnsEnabled = value
    }

    fun setFallbackEnabled(value: Boolean) {
        fallbackEnabled = value
    }

    fun setProbeEnabled(value: Boolean) {
        probeEnabled = value
    }

    fun setNat64Prefix(value: String) {
        nat64Prefix = value
    }

    fun setMode(value: Int) {
        mode = value
    }

    /** 以当前暂存值的副本作为生效配置 */
    fun apply() {
        // A copy, not this object, is published, so later edits to the staged values never reach
        // the applied options.
        val copy = Nat64Options()
        copy.ipv6Enabled = ipv6Enabled
        copy.dnsEnabled = dnsEnabled
        copy.fallbackEnabled = fallbackEnabled
        copy.probeEnabled = probeEnabled
        copy.nat64Prefix = nat64Prefix
        copy.mode = mode
        // Replaces the whole applied options object at once.
        Nat64Mapper.appliedOptions = copy
    }
}
