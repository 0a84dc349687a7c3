/*
 * Wraps SpeechSynthesizer so that one utterance plays at a time. Each speak cancels whatever is
 * playing, resets the new task's byte count, installs a fresh listener for that task id and starts
 * synthesis. A per-speak TtsCallback adds each chunk's length to a concurrent map, then forwards
 * every event to the callback set by setCallback. getProgress reads that map.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import com.didi.speechsynthesizer.SpeechSynthesizer
import java.util.concurrent.ConcurrentHashMap
import tts.TtsCallback

/**
 * 语音合成引擎的封装：一次只播一个任务，新任务会取消正在播的任务；记录每个任务已播的字节数。
 */
class TextToSpeechSynthesizer(context: Context) {

    private val synthesizer = SpeechSynthesizer(context.applicationContext)
    private var callback: TtsCallback? = null
    /**
     * Maps task id to bytes played. Entries are only set or updated, never removed, so a finished
     * task keeps its last count.
     */
    private val progress = ConcurrentHashMap<Int, Int>()

    /** 设置任务生命周期回调 */
    fun setCallback(callback: TtsCallback?) {
        this.callback = callback
    }

    /** 播报文本；文本为空时不播并返回 false */
    fun speak(text: String, taskId: Int, listener: TtsPlayer.Listener?): Boolean {
        if (text.isBlank()) {
            return false
        }
        // The previous task is cancelled before the new count is reset and the new listener is
        // installed.
        synthesizer.cancel()
        progress[taskId] = 0
        val progressCallback = object : TtsCallback {
            override fun onStart(id: Int) {
                callback?.onStart(id)
            }

            override fun onProgress(id: Int, bytes: ByteArray, len: Int) {
                // Adds len rather than the array size, e.g. chunks of 320 and 160 bytes give 480.
                progress[id] = (progress[id] ?: 0) + len
                callback?.onProgress(id, bytes, len)
            }

            override fun onFinish(id: Int) {
                callback?.onFinish(id)
            }

            override fun onCancel(id: Int) {
                callback?.onCancel(id)
            }

            override fun onError(id: Int) {
                callback?.onError(id)
            }
        }
        synthesizer.setSpeechSynthesizerListener(TtsSynthesizerListener(taskId, listener, progressCallback))
        // True only when the engine's speak returns 0.
        return synthesizer.speak(text) == 0
    }

    /** 停止当前播报 */
    fun stop() {
        synthesizer.cancel()
    }

    /** 任务已播的字节数，未知任务为 0 */
    fun getProgress(taskId: Int): Int = progress[taskId] ?: 0
}
