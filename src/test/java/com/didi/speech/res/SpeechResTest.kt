/*
 * Runs a local HTTP server that serves a fixed body and points the speech resource download config
 * at it. The test checks that SpeechResManager reports no file for a missing resource and
 * downloads it. Afterwards the saved file is loaded and the configured version is recorded. The
 * finally block stops the server and clears the config item, so later tests see no download list.
 */
package com.didi.speech.res

import com.didi.sdk.business.api.QuavaRa
import com.didi.speech.res.download.SpeechResDownloadManager
import com.didi.speech.res.store.SpeechResSP
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpeechResTest {

    @Test
    fun missingResourceIsDownloaded() {
        // Port 0 lets the system pick a free port, which is then read back into the config URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/res/voice") { exchange ->
            val body = "VOICE".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            QuavaRa.getInstance().setConfigItem(SpeechResDownloadManager.CONFIG_KEY,
                """[{"name":"voice","url":"http://127.0.0.1:${server.address.port}/res/voice","version":2}]""")
            SpeechResManager.instance.init(RuntimeEnvironment.getApplication())
            val before = SpeechResManager.instance.loadTtsRes("voice")
            // An empty path means the resource is not on disk yet; this call also starts the
            // download.
            assertEquals("", before.path)
            // the download started by the load above has finished once a second one is queued behind it
            assertTrue(SpeechResDownloadManager.getInstance().download("voice")!!.get())
            // needDownload = false reads only what is already stored, so the body must have been
            // written by the earlier download.
            val after = SpeechResManager.instance.loadTtsRes("voice", needDownload = false)
            assertEquals("VOICE", File(after.path).readText())
            assertEquals(2, SpeechResSP.getInstance().getTtsRes("voice").version)
        } finally {
            server.stop(0)
            QuavaRa.getInstance().setConfigItem(SpeechResDownloadManager.CONFIG_KEY, null)
        }
    }
}
