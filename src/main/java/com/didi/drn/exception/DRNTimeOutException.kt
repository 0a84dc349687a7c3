/*
 * Timeout exception classed under DRNFatalException, so handlers catching that type include it.
 */
package com.didi.drn.exception

class DRNTimeOutException(msg: String) : DRNFatalException(msg)
