/*
 * Process-wide singleton that builds one TextToSpeechSynthesizer on the first speak and sends each
 * task's text, id and listener to it. init must run before speak. stop and getProgress return null
 * when no engine exists yet or the call throws.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import tts.TtsCallback

object TtsPlayer {
    interface Listener {
        fun onFinish(id: Int)
        fun onStart(id: Int)
        fun onError(id: Int)
    }

    private lateinit var mContext: Context
    private var mSpeechEngine: TextToSpeechSynthesizer? = null
    /**
     * Kept here so that an engine created later in speak still gets the callback.
     */
    private var mListener: TtsCallback? = null

    fun setCallback(callback: TtsCallback?) {
        mListener = callback
        mSpeechEngine?.setCallback(callback)
    }

    /**
     * 初始化 context
     */
    @Synchronized
    fun init(context: Context) {
        mContext = context.applicationContext
    }

    /**
     * 开始播放语音任务
     *
     * @param taskId
     */
    fun speak(text: String, taskId: Int, listener: Listener): Boolean {
        // If init was never called, the lateinit mContext throws here.
        val engine = mSpeechEngine ?: TextToSpeechSynthesizer(mContext).also {
            it.setCallback(mListener)
            mSpeechEngine = it
        }
        return engine.speak(text, taskId, listener)
    }

    fun stop(): Unit? = runCatching {
        mSpeechEngine?.stop()
    }.getOrNull()

    fun getProgress(taskId: Int): Int? = runCatching {
        mSpeechEngine?.getProgress(taskId)
    }.getOrNull()

}
