/*
 * Detection fields start false and empty, which is also exactly what default returns. snapshot
 * copies every field, so a published copy and the working object can then change independently.
 */
package app.ipstack

/**
 * NAT64 检测结果：纯 IPv6、链路 NAT64 前缀、前缀探测结果与日志。
 * [Nat64Detector] 逐项写入，结束时以 [snapshot] 的副本发布到 [Nat64Mapper.result]。
 */
class Nat64Snapshot {

    private var pureIpv6 = false
    private var nat64 = false
    private var nat64Detected = false
    private var prefixes: List<String> = emptyList()
    /**
     * Only log is volatile, so a log set on one thread is seen by readers on another.
     */
    @Volatile
    private var log = ""

    fun setPureIpv6(value: Boolean) {
        pureIpv6 = value
    }

    fun isPureIpv6(): Boolean = pureIpv6

    /** 链路上带有 NAT64 前缀即为 NAT64 网络 */
    fun setNat64(linkPrefixes: List<String>) {
        // E.g. a list with one prefix sets nat64 to true; an empty list sets it back to false.
        nat64 = linkPrefixes.isNotEmpty()
    }

    fun isNat64(): Boolean = nat64

    fun setNat64Detected(value: Boolean) {
        nat64Detected = value
    }

    fun isNat64Detected(): Boolean = nat64Detected

    fun setPrefixes(value: List<String>) {
        // Stores a copy, so later changes to the caller's list do not reach this snapshot.
        prefixes = ArrayList(value)
    }

    fun setLog(value: String) {
        log = value
    }

    fun getLog(): String = log

    /** 探测到 NAT64 且有可用前缀时才做映射 */
    fun hasPrefix(): Boolean = nat64Detected && prefixes.isNotEmpty()

    /** 映射所用的前缀（第一个），没有时为空串 */
    fun getPrefix(): String = prefixes.firstOrNull() ?: ""

    /**
     * Gives one line such as pure=true,nat64=false,detected=false,log= ; prefixes are logged
     * separately by prefixLog.
     */
    fun resultLog(): String = "pure=$pureIpv6,nat64=$nat64,detected=$nat64Detected,log=$log"

    fun prefixLog(): String = prefixes.toString()

    fun snapshot(): Nat64Snapshot {
        val copy = Nat64Snapshot()
        copy.pureIpv6 = pureIpv6
        copy.nat64 = nat64
        copy.nat64Detected = nat64Detected
        // Shares the list with the source; setPrefixes replaces the field with a new list, so a
        // later setPrefixes on either object leaves the other unchanged.
        copy.prefixes = prefixes
        copy.log = log
        return copy
    }

    companion object {
        /**
         * Lets Java call Nat64Snapshot.default() without the Companion qualifier.
         */
        @JvmStatic
        fun default(): Nat64Snapshot = Nat64Snapshot()
    }
}
