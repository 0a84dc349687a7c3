/*
 * JvmField with Volatile gives Java a plain static field whose writes other threads see.
 */
package com.didi.flp.v3

/**
 * VDR 用到的全局状态：最近一次下载成功的星历文件路径，未下载过时为空。
 */
object Utils2 {
    @JvmField
    @Volatile
    var sLastSuccessEphemerisFilePath: String = ""
}
