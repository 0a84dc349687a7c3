package com.didi.sdk.foundation.msg_audio_player

/**
 * 语音数据就绪：来自缓存或刚下载完成
 */
interface VoiceDataListener {
    fun onCachedVoice(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?)
    fun onLoadedVoice(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?)
}
