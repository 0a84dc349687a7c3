/*
 * Defines a media player contract: read-only state flags and metrics, adjustable volume and speed,
 * and playback calls to open, start, pause, resume, seek, stop, reset and release.
 */
package media.player

interface Player {
    val currentPosition: Long
    val duration: Long
    val bufferPercentage: Int
    val isPlaying: Boolean
    val isMuted: Boolean
    val isPaused: Boolean
    val isStalled: Boolean
    val isEnded: Boolean
    val isBuffering: Boolean
    val isPrepared: Boolean
    val isReleased: Boolean
    val isLive: Boolean
    val tcpSpeed: Long
    val isLooping: Boolean
    val isSubtitleEnabled: Boolean
    /**
     * Volume is the only writable property; all other state here is read-only.
     */
    var volume: Int
    val maxVolume: Int

    fun setSpeed(speed: Float)
    fun normalizeSpeed(speed: Float): Float

    fun setResumeFromLastPosition(continueFromLastPosition: Boolean)

    fun canPause(): Boolean
    fun canResume(): Boolean
    val isRepeating: Boolean

    /**
     * Both the URL and the request headers may be null.
     */
    fun open(url: String?, headers: Map<String, String>?)
    fun start()
    fun stop()
    fun pause()
    fun resume()
    fun seekTo(pos: Long)

    fun setPosition(position: Long)

    fun releaseSurface()

    fun reset()
    fun release()
}
