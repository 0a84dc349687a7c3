/*
 * Provides static entry points for playing raw voice bytes through the TTS service, stopping a
 * playback task and reading the current environment string. Both service handles are held in lazy
 * holders, so each getInstance call behind them runs only on first access through getTtsService or
 * getReqEnv. The play calls return the task id that stopPlay takes.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.ReqEnv
import com.didi.sdk.business.api.TtsPlayback
import com.didi.sdk.business.api.TtsService

class SpiDepsApi {

    companion object {

        private val ttsService: Lazy<TtsService> = lazy { TtsService.getInstance() }

        private val reqEnv: Lazy<ReqEnv> = lazy { ReqEnv.getInstance() }

        /**
         * 播放语音数据，返回任务id
         */
        @JvmStatic
        fun playVoice(
            voiceData: ByteArray, @TtsPlayback.Priority priority: Int, listener: TtsPlayback.Listener,
            msgId: String, extInfo: String?
        ): Int = getTtsService().play(voiceData, priority, listener, msgId, extInfo)

        /**
         * 获取当前设置环境类型
         */
        @JvmStatic
        fun getEnvString() = getReqEnv().getEnv()

        /**
         * 停止消息播放
         */
        @JvmStatic
        fun stopPlay(taskId: Int) {
            TtsService.getInstance().stop(taskId)
        }

        /**
         * 与 playVoice 相同
         */
        @JvmStatic
        fun playVoiceQueued(
            voiceData: ByteArray, @TtsPlayback.Priority priority: Int, listener: TtsPlayback.Listener,
            msgId: String, extInfo: String?
        ): Int = getTtsService().play(voiceData, priority, listener, msgId, extInfo)

        /**
         * The lazy holder is synchronized by default, so concurrent first calls share one
         * instance.
         */
        fun getTtsService() = ttsService.value
        fun getReqEnv() = reqEnv.value
    }
}
