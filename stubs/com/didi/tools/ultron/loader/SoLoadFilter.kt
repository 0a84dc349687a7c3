// Stand-in for the maker's Ultron .so loader SDK filter type (com.didi.tools.ultron.loader.SoLoadFilter).
package com.didi.tools.ultron.loader

interface SoLoadFilter {
    fun isAllowed(soname: String): Boolean
}
