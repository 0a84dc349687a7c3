package app.ipstack

import android.net.LinkProperties
import android.os.Build

/**
 * 链路上系统发现的 NAT64 前缀（API 30 起由 LinkProperties 提供），
 * 以 "64:ff9b:0:0:0:0:" 形式给出，后接两段 IPv4 即为映射地址。
 */
object Nat64Prefixes {

    fun linkPrefixes(properties: LinkProperties?): List<String> {
        if (properties == null || Build.VERSION.SDK_INT < 30) return emptyList()
        val prefix = properties.nat64Prefix ?: return emptyList()
        return listOf(prefixOf(prefix.rawAddress))
    }

    /** IPv6 地址的前 96 位，写成 "64:ff9b:0:0:0:0:" 形式 */
    fun prefixOf(raw: ByteArray): String {
        val builder = StringBuilder()
        for (i in 0 until 12 step 2) {
            builder.append(Integer.toHexString(((raw[i].toInt() and 0xFF) shl 8) or (raw[i + 1].toInt() and 0xFF))).append(':')
        }
        return builder.toString()
    }
}
