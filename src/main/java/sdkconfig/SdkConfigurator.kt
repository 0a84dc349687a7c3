package sdkconfig

import app.ipstack.ConfigSwitches
import app.ipstack.Nat64Mapper

object SdkConfigurator {

    fun configure() {
        ConfigSwitches.setDebugMode(true)
        ConfigSwitches.setLogEnabled(true)
        ConfigSwitches.setReportEnabled(true)
        // 10000 ms is a 10-second timeout.
        ConfigSwitches.setTimeoutMillis(10000L)
        ConfigSwitches.setRetryEnabled(true)

        // Nat64Mapper has no option setters: it starts again from the default result, and its
        // prefix (the well-known 64:ff9b::) comes from detection on the link.
        Nat64Mapper.resetResult()
    }
}
