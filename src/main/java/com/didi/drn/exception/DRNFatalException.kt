/*
 * Base class for the fatal kind of DRN exception; DRNTimeOutException extends it.
 */
package com.didi.drn.exception

open class DRNFatalException(msg: String) : DRNException(msg) {

}
