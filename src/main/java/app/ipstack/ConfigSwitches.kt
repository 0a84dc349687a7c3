/*
 * The master switch and the step switches read the Apollo toggle named by setApolloName at each
 * call, so changes in the toggle apply without restart; the SDK settings are plain volatile fields
 * that only their setters change.
 */
package app.ipstack

import com.didichuxing.apollo.sdk.Apollo

/**
 * NAT64 相关开关：总开关与各检测步骤的开关都读自 [setApolloName] 设置的 Apollo 开关及其参数
 * （参数缺省为开）；另有 SDK 配置项。
 */
object ConfigSwitches {

    @Volatile
    private var apolloName: String = ""

    /**
     * Reads are public and writes go only through the setX functions below.
     */
    @Volatile var debugMode = false
        private set
    @Volatile var logEnabled = false
        private set
    @Volatile var reportEnabled = false
        private set
    @Volatile var timeoutMillis = 0L
        private set
    @Volatile var retryEnabled = false
        private set

    /**
     * Until a name is set it stays empty and isEnabled returns false.
     */
    fun setApolloName(name: String) {
        apolloName = name
    }

    /** 总开关：未设置开关名称时为关 */
    fun isEnabled(): Boolean = apolloName.isNotEmpty() && Apollo.getToggle(apolloName).allow()

    fun isPureIpv6Enabled(): Boolean = param("pure_ipv6") == 1

    fun isNat64Enabled(): Boolean = param("nat64") == 1

    fun isNat64ResultAllowed(): Boolean = param("allow_result") == 1

    /**
     * Reads an integer parameter of the toggle's experiment with default 1, so a missing parameter
     * counts as on; only the value 1 enables a step, e.g. 0 or 2 disable it.
     */
    private fun param(key: String): Int = Apollo.getToggle(apolloName).getExperiment().getParam(key, 1)

    fun setDebugMode(value: Boolean) {
        debugMode = value
    }

    fun setLogEnabled(value: Boolean) {
        logEnabled = value
    }

    fun setReportEnabled(value: Boolean) {
        reportEnabled = value
    }

    fun setTimeoutMillis(value: Long) {
        timeoutMillis = value
    }

    fun setRetryEnabled(value: Boolean) {
        retryEnabled = value
    }
}
