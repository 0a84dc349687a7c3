// Stand-in for the maker's Ultron .so loader SDK listener (com.didi.tools.ultron.loader.UltronLoadListener).
package com.didi.tools.ultron.loader

interface UltronLoadListener {
    fun onLoad(soname: String, success: Boolean)
}
