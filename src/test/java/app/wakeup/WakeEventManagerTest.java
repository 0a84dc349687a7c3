/*
 * Drives the wake-word manager through its command interface. A wp.start command with JSON params
 * sets the sample rate, announces readiness and starts the engine. Audio written after that is
 * processed off the test thread, and wp.release stops the manager. Listener events are posted to
 * the main looper, so each test idles that looper before checking them. Start commands without a
 * sample rate, or with unparsable params, produce no event and leave the manager stopped.
 */
package app.wakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xiaoju.didispeech.wake.WakeUpJni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import if0.WakeupRecorder;

@RunWith(RobolectricTestRunner.class)
public class WakeEventManagerTest {

    @Test
    public void startReportsReadyWithDataLengthAndFeedsEngine() throws Exception {
        WakeEventManager manager = new WakeEventManager();
        List<String> events = new ArrayList<>();
        manager.addListener((name, params, data, offset, length) -> events.add(name + ":" + length));

        // The params set 16000 Hz and set the use-mic key to false; the audio in this test comes
        // from writeAudio.
        manager.sendOnWorkThread("wp.start", "{\"sample\":16000,\"" + WakeParams.useMicKey + "\":false}", null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(16000, manager.sampleRate);
        // The ready event carries the recorder's data length as its length argument.
        assertEquals(List.of("wp.ready:" + WakeupRecorder.getInstance().getDataLength()), events);
        assertTrue(WakeUpJni.started);

        // Processing runs off the test thread, so the loop polls the processed-byte count for up
        // to five seconds; at least 5280 of the 6000 bytes written must be consumed.
        manager.writeAudio(new byte[6000], 6000);
        long deadline = System.currentTimeMillis() + 5000;
        while (WakeUpJni.processedBytes < 5280 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(WakeUpJni.processedBytes >= 5280);

        // No looper idle happens here, so stopped is expected to be true as soon as the call
        // returns.
        manager.sendOnWorkThread("wp.release", null, null, 0, 0);
        assertTrue(manager.stopped);
    }

    @Test
    public void startWithoutSampleIsIgnored() {
        WakeEventManager manager = new WakeEventManager();
        List<String> events = new ArrayList<>();
        manager.addListener((name, params, data, offset, length) -> events.add(name));
        // Neither the empty object nor the non-JSON text yields a sample rate.
        manager.sendOnWorkThread("wp.start", "{}", null, 0, 0);
        manager.sendOnWorkThread("wp.start", "not json", null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
        assertTrue(manager.stopped);
    }
}
