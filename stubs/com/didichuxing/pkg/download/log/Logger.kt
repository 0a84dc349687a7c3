package com.didichuxing.pkg.download.log

/**
 * Stands in for the package-download SDK's logger interface that the host app plugs in.
 */
interface Logger {
    fun log(msg: String, throwable: Throwable?)
}
