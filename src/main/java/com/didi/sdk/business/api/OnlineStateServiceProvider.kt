/*
 * Defines the integer online-state codes 0, 1 and 2, which OnlineStateService stores and callers
 * compare against.
 */
package com.didi.sdk.business.api

/**
 * 在线状态：听单、录音中等
 */
interface OnlineStateServiceProvider {
    companion object {
        const val STATE_OFFLINE = 0
        const val STATE_ONLINE = 1
        const val STATE_RECORDING = 2

        /** 因录音权限被拒而进入的状态 */
        fun recordingState(): Int = STATE_RECORDING
    }
}
