/*
 * Reads the ABI download switch and the comma-separated allowed_abis parameter from one remote
 * toggle.
 */
package dx

import com.didichuxing.apollo.sdk.Apollo

/**
 * ABI 下载的远程配置（Apollo）：开关，以及已内置、无需下载的 ABI 列表（参数 allowed_abis，逗号分隔）。
 */
object AbiConfig {
    private const val TOGGLE_NAME = "hh_abi_download_config"
    private const val KEY_ALLOWED_ABIS = "allowed_abis"

    @JvmStatic
    fun isEnabled(): Boolean = Apollo.getToggle(TOGGLE_NAME).allow()

    @JvmStatic
    fun getAllowedAbis(): List<String> {
        val value = Apollo.getToggle(TOGGLE_NAME).experiment.getParam(KEY_ALLOWED_ABIS, "")
        // For example, " arm64-v8a, ,x86" yields [arm64-v8a, x86]; an empty or missing parameter
        // yields an empty list.
        return value.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    }
}
