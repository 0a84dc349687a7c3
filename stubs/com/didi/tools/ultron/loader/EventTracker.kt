// Stand-in for the maker's Ultron .so loader SDK event tracker type (com.didi.tools.ultron.loader.EventTracker).
package com.didi.tools.ultron.loader

interface EventTracker {
    fun trackEvent(key: String, info: Map<String, Any>)
}
