/*
 * Returns true only when a toggle name is given and Apollo allows it; null or empty names skip the
 * Apollo lookup.
 */
package com.didiglobal.watermark.utils

import com.didichuxing.apollo.sdk.Apollo

/**
 * 水印开关：配置为 Apollo 开关名，开关打开时启用；没有配置时不启用。
 */
object EnableChecker {
    @JvmStatic
    fun isEnabled(config: String?): Boolean = !config.isNullOrEmpty() && Apollo.getToggle(config).allow()
}
