/*
 * Holds one process-wide flag for whether an end-off intervention dialog is showing.
 */
package com.didi.sdk.business.core.carstatus

/**
 * 收车干预弹窗：同一时间只显示一个
 */
object EndOffInterveneDialog {
    @JvmStatic
    var isShowing = false
}
