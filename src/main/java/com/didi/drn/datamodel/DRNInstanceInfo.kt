package com.didi.drn.datamodel

/**
 * 缓存的一个 RN 实例所对应的包。
 */
data class DRNInstanceInfo(val bundleKey: BundleKey)
