/*
 * Lifecycle callbacks for one speech task; every callback carries the task id.
 */
package tts

/**
 * 一次播报任务的生命周期回调
 */
interface TtsCallback {
    fun onStart(id: Int)
    fun onProgress(id: Int, bytes: ByteArray, len: Int)
    fun onFinish(id: Int)
    fun onCancel(id: Int)
    fun onError(id: Int)
}
