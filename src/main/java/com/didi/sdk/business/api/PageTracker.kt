/*
 * Maps Fragment classes to page names in a thread-safe map. Lookup keys on the fragment's exact
 * runtime class, so a subclass of a registered class returns null.
 */
package com.didi.sdk.business.api

import androidx.fragment.app.Fragment
import java.util.concurrent.ConcurrentHashMap

/**
 * 业务模块的页面名登记：按 Fragment 类查页面名，未登记返回 null
 */
class PageTracker {
    private val names = ConcurrentHashMap<Class<*>, String>()

    fun register(fragmentClass: Class<out Fragment>, pageName: String) {
        // Registering a class again replaces its earlier name.
        names[fragmentClass] = pageName
    }

    fun getPageName(fragment: Fragment?): String? = fragment?.let { names[it.javaClass] }
}
