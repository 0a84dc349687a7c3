package com.peltelin.driver.util

import java.net.InetAddress

/**
 * 地址的 IP 字符串；address 为空时返回 null。
 */
fun hostAddressOf(address: InetAddress?): String? = ServiceUtils.getHostAddress(address)
