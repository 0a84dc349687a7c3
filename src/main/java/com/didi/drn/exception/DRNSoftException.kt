package com.didi.drn.exception

/**
 * 软异常
 */
class DRNSoftException(msg: String) : DRNException(msg)
