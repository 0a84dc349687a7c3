package com.didi.drn.exception

/**
 * desc: 由于网络造成的Exception
 */
class DRNNetWorkException(msg: String) : DRNException(msg)
