package com.didi.drn.datamodel

/**
 * 一个 RN 包的标识：包名与版本。
 */
data class BundleKey(val bundleName: String, val version: String)
