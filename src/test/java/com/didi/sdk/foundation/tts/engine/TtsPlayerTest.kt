/*
 * Checks that TtsPlayer.speak fires the global TtsCallback's start and finish for the given id
 * before the per-call Listener's finish. It also checks that progress is recorded as the byte
 * length of the spoken text and that blank text is refused. The latch lets the test wait up to
 * five seconds for the listener before checking the event order.
 */
package com.didi.sdk.foundation.tts.engine

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tts.TtsCallback

@RunWith(RobolectricTestRunner::class)
class TtsPlayerTest {

    @Test
    fun speakReportsStartProgressAndFinish() {
        TtsPlayer.init(RuntimeEnvironment.getApplication())
        val events = mutableListOf<String>()
        val done = CountDownLatch(1)
        // Only start, finish, cancel and error are recorded; progress chunks are ignored here and
        // checked in total through getProgress.
        TtsPlayer.setCallback(object : TtsCallback {
            override fun onStart(id: Int) {
                events.add("start $id")
            }

            override fun onProgress(id: Int, bytes: ByteArray, len: Int) {
            }

            override fun onFinish(id: Int) {
                events.add("finish $id")
            }

            override fun onCancel(id: Int) {
                events.add("cancel $id")
            }

            override fun onError(id: Int) {
                events.add("error $id")
            }
        })
        val text = "前方路口左转，请注意安全驾驶"
        assertTrue(TtsPlayer.speak(text, 5, object : TtsPlayer.Listener {
            override fun onFinish(id: Int) {
                events.add("listener finish $id")
                done.countDown()
            }

            override fun onStart(id: Int) {
            }

            override fun onError(id: Int) {
            }
        }))
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // The global callback runs before the per-call listener, and no cancel or error is
        // reported.
        assertEquals(listOf("start 5", "finish 5", "listener finish 5"), events)
        // Progress is counted in UTF-8 bytes: the 14 characters here, full-width comma included,
        // take 3 bytes each, giving 42.
        assertEquals(text.toByteArray().size, TtsPlayer.getProgress(5))
        // Text made only of whitespace is rejected up front, and speak returns false.
        assertFalse(TtsPlayer.speak(" ", 6, object : TtsPlayer.Listener {
            override fun onFinish(id: Int) {}
            override fun onStart(id: Int) {}
            override fun onError(id: Int) {}
        }))
    }
}
