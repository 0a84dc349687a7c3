package com.didi.sdk.foundation.msg_audio_player

import android.os.Looper
import com.didi.sdk.business.api.TtsPlayback
import com.didi.sdk.business.api.TtsService
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoicePlayerTest {

    private val events = mutableListOf<String>()
    private val dataListener = object : VoiceDataListener {
        override fun onCachedVoice(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?) {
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

    @Test
    fun voiceGoesToThePlaybackQueueByPriority() {
        val listener = object : TtsPlayback.Listener {
            override fun onStart(taskId: Int) {}
            override fun onFinish(taskId: Int) {}
        }
        val low = SpiDepsApi.playVoice(byteArrayOf(1), TtsPlayback.PRIORITY_LOW, listener, "a", null)
        val high = SpiDepsApi.playVoiceQueued(byteArrayOf(2), TtsPlayback.PRIORITY_HIGH, listener, "b", null)
        assertEquals(high, TtsService.getInstance().next()!!.id)
        SpiDepsApi.stopPlay(low)
        assertEquals(null, TtsService.getInstance().next())
        assertEquals("online", SpiDepsApi.getEnvString())
    }
}
