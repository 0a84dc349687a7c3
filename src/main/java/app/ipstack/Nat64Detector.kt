/*
 * Runs switch-gated stages in order: pure IPv6, then link NAT64 prefixes, then a prefix probe.
 * Each failing stage ends the run, and the snapshot built so far is always published to
 * Nat64Mapper.result.
 */
package app.ipstack

import android.net.LinkProperties
import com.didiglobal.teemo.ipstack.Nat64PrefixUtil

/**
 * NAT64 上下文探测器。
 *
 * 按开关依次执行纯 IPv6 检测、NAT64 检测与 NAT64 前缀探测，
 * 并将结果写回 [Nat64Mapper.result]。
 */
object Nat64Detector {

    /**
     * 探测 NAT64 网关并写入 [Nat64Mapper.result]。
     */
    fun detect(properties: LinkProperties?) {
        // 异常时记录日志；无论是否提前结束或出错，结果都会写入 Nat64Mapper.result
        val detector = Nat64Snapshot()
        try {
            if (ConfigSwitches.isPureIpv6Enabled()) {
                val hit = PureIpv6Checker.isPureIpv6(properties)
                detector.setPureIpv6(hit)
                // A return here still reaches finally, so the partial snapshot is published.
                if (!detector.isPureIpv6()) return
            }
            if (ConfigSwitches.isNat64Enabled()) {
                val prefix = Nat64Prefixes.linkPrefixes(properties)
                detector.setNat64(prefix)
                if (!detector.isNat64()) return
            }
            val options = Nat64Mapper.appliedOptions
            // 前缀探测关闭，或不查 DNS 而链路上也没有前缀时，不做探测
            if (!options.probeEnabled || !options.dnsEnabled && Nat64Prefixes.linkPrefixes(properties).isEmpty()) return
            val util = Nat64PrefixUtil()
            detector.setNat64Detected(util.detect(properties))
            val allowResult = ConfigSwitches.isNat64ResultAllowed()
            if (!allowResult) {
                // Detection is forced false, while the prefixes and log are still recorded below.
                detector.setNat64Detected(false)
            }
            detector.setPrefixes(util.prefixes())
            detector.setLog(util.detectLog())
        } catch (error: Throwable) {
            // Values set by earlier stages are kept; only the log takes the error message.
            detector.setLog(error.message ?: "")
        } finally {
            Nat64Mapper.result = detector.snapshot()
        }
    }

}
