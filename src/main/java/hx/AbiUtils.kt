/*
 * Decides from SDK level, device ABIs and AbiConfig whether an ABI-specific download is needed.
 */
package hx

import android.content.Context
import android.os.Build
import android.text.TextUtils
import dx.AbiConfig
import device.DeviceInfo

/**
 * 当前 SDK 版本在 [minSdk, maxSdk] 范围内且设备支持 requireAbi
 */
fun needsAbiDownload(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
    // Both SDK bounds are inclusive, e.g. minSdk 21 and maxSdk 28 accept API 21 through 28.
    return Build.VERSION.SDK_INT in minSdk..maxSdk
            && getSupportedAbis().contains(requireAbi)
}

/**
 * 满足上述条件，且 AbiConfig 已开启、当前设备的 ABI 不在其列表中
 */
fun needsAbiDownload(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {
    return needsAbiDownload(minSdk, maxSdk, requireAbi)
            && AbiConfig.isEnabled() && !AbiConfig.getAllowedAbis().contains(DeviceInfo.getAbi(context))
}

/**
 * 设备所支持的 ABI
 */
fun getSupportedAbis(): Array<String> {
    return if (Build.SUPPORTED_ABIS.isNotEmpty()) {
        Build.SUPPORTED_ABIS
    } else if (!TextUtils.isEmpty(Build.CPU_ABI2)) {
        arrayOf(Build.CPU_ABI, Build.CPU_ABI2)
    } else {
        arrayOf(Build.CPU_ABI)
    }
}
