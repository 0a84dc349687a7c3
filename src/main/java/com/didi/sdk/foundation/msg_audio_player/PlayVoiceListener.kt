package com.didi.sdk.foundation.msg_audio_player

/**
 * 播放前的拦截与失败通知：onVoiceReady 返回 true 表示已自行处理
 */
interface PlayVoiceListener {
    fun onVoiceReady(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?): Boolean
    fun onPlayError()
}
