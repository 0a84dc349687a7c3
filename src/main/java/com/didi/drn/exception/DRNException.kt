package com.didi.drn.exception

/**
 * DRN 各类异常的基类。
 */
open class DRNException(msg: String) : Exception(msg)
