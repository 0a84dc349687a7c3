/*
 * Each create call returns a new, separate ReactInstanceManager; nothing is pooled here.
 */
package com.didi.drn.instancepool

import com.facebook.react.ReactInstanceManager

/**
 * 创建新的 React 实例。
 */
object ReactInstanceFactory {
    fun create(): ReactInstanceManager = ReactInstanceManager()
}
