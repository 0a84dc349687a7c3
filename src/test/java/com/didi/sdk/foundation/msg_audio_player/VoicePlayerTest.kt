/*
 * Covers VoicePlayer's download-and-cache path and the queued playback reached through SpiDepsApi.
 * A local HTTP server serves the audio bytes. VoiceDataListener and PlayVoiceListener record
 * loaded, cached and error outcomes, and a TtsPlayback.Listener records start and finish for each
 * task id, all into the shared events list. The ShadowMediaPlayer media-info provider gives each
 * voice a duration, so playback ends once that much main-looper time has been idled. idleUntil
 * alternates idling with short sleeps, so work on other threads can post back to the main thread.
 */
package com.didi.sdk.foundation.msg_audio_player

import android.os.Looper
import com.didi.sdk.business.api.TtsPlayback
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class VoicePlayerTest {

    private val events = mutableListOf<String>()
    private val dataListener = object : VoiceDataListener {
        override fun onCachedVoice(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?) {
            // The bytes are decoded as UTF-8 so they can be compared with the served body, giving
            // for example "cached AUDIO".
            events.add("cached ${data?.toString(Charsets.UTF_8)}")
        }

        override fun onLoadedVoice(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?) {
            events.add("loaded ${data?.toString(Charsets.UTF_8)}")
        }
    }
    private val playListener = object : PlayVoiceListener {
        override fun onVoiceReady(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?) = false
        override fun onPlayError() {
            events.add("error")
        }
    }

    @Test
    fun emptyUrlIsAnError() {
        val player = VoicePlayer(dataListener)
        player.setPlayVoiceListener(playListener)
        // The error must arrive before play returns, because the assertion runs without idling the
        // looper.
        player.play("m", "")
        assertEquals(listOf("error"), events)
    }

    @Test
    fun voiceIsDownloadedOnceThenServedFromCache() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v.mp3") { exchange ->
            val body = "AUDIO".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/v.mp3"
            val player = VoicePlayer(dataListener)
            player.setPlayVoiceListener(playListener)
            player.play("m", url)
            val deadline = System.currentTimeMillis() + 5000
            // Waits only for the first download to report. The second play must then find the
            // bytes cached and call onCachedVoice without any further idling.
            while (events.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            player.play("m", url)
            assertEquals(listOf("loaded AUDIO", "cached AUDIO"), events)
        } finally {
            server.stop(0)
        }
    }

    private val played = object : TtsPlayback.Listener {
        override fun onStart(taskId: Int) {
            events.add("start $taskId")
        }

        override fun onFinish(taskId: Int) {
            events.add("finish $taskId")
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Idling 100 ms per pass lets a 200 ms duration run out within a few passes, and the 5
            // s deadline ends a stuck wait.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun queuedVoicesPlayOneAtATimeByPriority() {
        // Every voice played from here on reports a 200 ms duration.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val low = SpiDepsApi.playVoice(byteArrayOf(1), TtsPlayback.PRIORITY_LOW, played, "a", null)
        // The low voice is handed over first, yet the high one must start and finish before it, so
        // the queue picks by priority and plays one task at a time.
        val high = SpiDepsApi.playVoiceQueued(byteArrayOf(2), TtsPlayback.PRIORITY_HIGH, played, "b", null)
        idleUntil { events.size == 4 }
        assertEquals(listOf("start $high", "finish $high", "start $low", "finish $low"), events)
        // With no other setup, the environment string reads "online".
        assertEquals("online", SpiDepsApi.getEnvString())
    }

    @Test
    fun stoppedOrUnplayableVoiceFinishesAndTheNextPlays() {
        // No media info has been given yet, so this voice cannot be played; it is still expected
        // to start and finish, so the queue moves on.
        val bad = SpiDepsApi.playVoice(byteArrayOf(1), TtsPlayback.PRIORITY_HIGH, played, "a", null)
        idleUntil { events.size == 2 }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val long = SpiDepsApi.playVoice(byteArrayOf(2), TtsPlayback.PRIORITY_HIGH, played, "b", null)
        val next = SpiDepsApi.playVoice(byteArrayOf(3), TtsPlayback.PRIORITY_LOW, played, "c", null)
        // Only the long voice's start is awaited: its 60 s duration keeps it playing while next
        // waits behind it.
        idleUntil { events.size == 3 }
        SpiDepsApi.stopPlay(long)
        // next is stopped while still waiting, so it never reports start; the fourth event is the
        // finish of long.
        SpiDepsApi.stopPlay(next)
        idleUntil { events.size == 4 }
        assertEquals(listOf("start $bad", "finish $bad", "start $long", "finish $long"), events)
    }

    @Test
    fun failedDownloadDoesNotBlockALaterOne() {
        var calls = 0
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v.mp3") { exchange ->
            val body = "AUDIO".toByteArray()
            // calls++ == 0 holds only for the first request, so the first download gets HTTP 500
            // and every later one gets 200.
            exchange.sendResponseHeaders(if (calls++ == 0) 500 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
            val url = "http://127.0.0.1:${server.address.port}/v.mp3"
            val player = VoicePlayer(object : VoiceDataListener {
                override fun onCachedVoice(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?) {}
                override fun onLoadedVoice(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?) {
                    // A successful load goes straight into the playback queue with the same
                    // priority, message id and extra info.
                    SpiDepsApi.playVoice(data!!, priority, played, msgId!!, extInfo)
                }
            })
            player.setPlayVoiceListener(playListener)
            player.play("m", url)
            idleUntil { events.isNotEmpty() }
            player.play("m", url)
            idleUntil { events.size == 3 }
            // Only the word before the first space is compared, because the task ids in start and
            // finish are not known here.
            assertEquals(listOf("error", "start", "finish"), events.map { it.substringBefore(' ') })
        } finally {
            server.stop(0)
        }
    }
}
