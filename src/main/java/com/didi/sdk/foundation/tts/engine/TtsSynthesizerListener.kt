/*
 * Turns one synthesizer task's events into calls to two receivers, each tagged with the same task
 * id. The shared TtsCallback hears start, progress, finish, cancel and error. The per-call
 * TtsPlayer.Listener hears only finish and error. Pause, resume, start-working, synthesis-finished
 * and new-data events are ignored.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.speechsynthesizer.SpeechSynthesizer
import com.didi.speechsynthesizer.SpeechSynthesizerListener
import com.didi.speechsynthesizer.publicutility.SpeechError
import tts.TtsCallback
import tts.TtsLogger

class TtsSynthesizerListener(
    private val mId: Int,
    private val mListener: TtsPlayer.Listener?,
    private var mTaskLifecycleCallback: TtsCallback?
) : SpeechSynthesizerListener {
    override fun onSpeechFinish(speechSynthesizer: SpeechSynthesizer) {
        // The shared callback is told before the per-call listener, and this order holds for
        // finish, cancel and error.
        mTaskLifecycleCallback?.onFinish(mId)
        mListener?.onFinish(mId)
    }

    override fun onSpeechPause(speechSynthesizer: SpeechSynthesizer) {

    }

    override fun onSpeechResume(speechSynthesizer: SpeechSynthesizer) {

    }

    /**
     * A cancelled task reaches the per-call listener as onFinish, so that listener cannot tell a
     * cancel from a normal end.
     */
    override fun onCancel(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onCancel(mId)
        mListener?.onFinish(mId)
    }

    override fun onStartWorking(speechSynthesizer: SpeechSynthesizer) {

    }

    override fun onSynthesizeFinish(speechSynthesizer: SpeechSynthesizer) {

    }

    override fun onNewDataArrive(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, b: Boolean) {

    }

    override fun onSpeechProgressChanged(speechSynthesizer: SpeechSynthesizer, bytes: ByteArray, len: Int) {
        mTaskLifecycleCallback?.onProgress(mId, bytes, len)
    }

    override fun onSpeechStart(speechSynthesizer: SpeechSynthesizer) {
        mTaskLifecycleCallback?.onStart(mId)
    }

    override fun onError(speechSynthesizer: SpeechSynthesizer, speechError: SpeechError) {
        // The error is logged with the task id before either receiver is notified.
        TtsLogger.logMessage("DSpeechSynthesizer->onError: $mId~ $speechError")
        mTaskLifecycleCallback?.onError(mId)
        mListener?.onError(mId)
    }
}
