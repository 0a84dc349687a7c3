/*
 * Writes fixed settings into the global ConfigSwitches and Nat64Mapper objects; configure() keeps
 * no state of its own, so repeat calls rewrite the same values.
 */
package sdkconfig

import app.ipstack.ConfigSwitches
import app.ipstack.DefaultHandler
import app.ipstack.Nat64Mapper

object SdkConfigurator {

    /** NAT64 映射的 Apollo 总开关名称，启动时交给 Nat64Mapper.initApollo */
    const val NAT64_APOLLO_NAME = "driver_nat64_enable"

    fun configure() {
        ConfigSwitches.setDebugMode(true)
        ConfigSwitches.setLogEnabled(true)
        ConfigSwitches.setReportEnabled(true)
        // The value is in milliseconds, so 10000L gives ten seconds.
        ConfigSwitches.setTimeoutMillis(10000L)
        ConfigSwitches.setRetryEnabled(true)

        Nat64Mapper.setResult(DefaultHandler())
        Nat64Mapper.options().setIpv6Enabled(true)
        Nat64Mapper.options().setDnsEnabled(true)
        Nat64Mapper.options().setFallbackEnabled(true)
        Nat64Mapper.options().setProbeEnabled(true)
        Nat64Mapper.options().setNat64Prefix("64:99fb::")
        Nat64Mapper.options().setMode(1)
        // Runs after every option setter above, so all of them are in place when applied.
        Nat64Mapper.options().apply()
    }
}
