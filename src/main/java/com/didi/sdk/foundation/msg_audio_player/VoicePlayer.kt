/*
 * Fetches voice audio by URL, caches it in AudioCache and hands the bytes to listeners for
 * playback. play checks for an empty URL, an in-flight load and a cached entry, in that order.
 * Only on a cache miss does it mark the URL with state 1 and start a VoiceRequest. The
 * PlayVoiceListener gets first claim through onVoiceReady. When it does not return true, the
 * VoiceDataListener receives the data instead.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.TtsPlayback
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil

class VoicePlayer constructor(var listener: VoiceDataListener? = null) {
    private var mPlayVoiceListener: PlayVoiceListener? = null

    fun setPlayVoiceListener(playVoiceListener: PlayVoiceListener) {
        this.mPlayVoiceListener = playVoiceListener
    }

    /**
     * 播放消息语音
     *
     * @param msgId        消息id,可空
     * @param voiceUrl     语音url
     * @param priority     消息播报优先级，默认 3
     * @param extInfo      扩展信息
     * @param isMemoryCache true时使用内存缓存
     */
    @JvmOverloads
    fun play(msgId: String? = null, voiceUrl: String?
             , @TtsPlayback.Priority priority: Int = 3, extInfo: String? = null
             , isMemoryCache: Boolean = true) {
        if (TextUtil.isEmpty(voiceUrl)) {
            mPlayVoiceListener?.onPlayError()
            return
        }

        // A URL that is already loading is dropped rather than queued, so a repeat call during the
        // download gets no callback.
        if (AudioCache.getInstance().isLoading(voiceUrl)) {
            return
        }
        if (AudioCache.getInstance().isCached(voiceUrl)) {
            if (mPlayVoiceListener?.onVoiceReady(
                    voiceUrl, msgId,
                    AudioCache.getInstance().getData(voiceUrl),
                    priority, extInfo
                ) == true
            ) return
            listener?.onCachedVoice(voiceUrl, msgId, AudioCache.getInstance().getData(voiceUrl), priority, extInfo)
            return
        }

        // Sets the state before the request starts, so a repeat call for this URL stops at the
        // isLoading check.
        AudioCache.getInstance().setState(voiceUrl, 1)
        val request = VoiceRequest()
        val cb: NetRequestCallback<ByteArray> = object : NetRequestCallback<ByteArray> {
            override fun onReceiveResponse(key: String?, data: ByteArray?) {
                AudioCache.getInstance().putData(key, data, isMemoryCache)
                AudioCache.getInstance().removeState(key)
                // A cancelled URL keeps its downloaded data in the cache, but no listener is told
                // about it.
                if (!AudioCache.getInstance().isCancelled(key)) {
                    if (mPlayVoiceListener?.onVoiceReady(
                            key, msgId,
                            data, priority, extInfo
                        ) != true
                    ) {
                        listener?.onLoadedVoice(key, msgId, data, priority, extInfo)
                    }
                }
                AudioCache.getInstance().removeState(key)
            }

            override fun onReceiveError(key: String?, response: BaseNetResponse) {
                // Clears the state set at the start of the load, then reports the failure.
                AudioCache.getInstance().removeState(key)
                mPlayVoiceListener?.onPlayError()
            }
        }
        request.load(cb, voiceUrl!!)
    }
}
