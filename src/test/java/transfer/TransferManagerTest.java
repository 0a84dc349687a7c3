/*
 * Checks that the transfer manager facade, backed by a LocTransferService, delivers its calls to
 * registered callbacks and listeners in the order they were made. Every delivery is written as
 * text into a blocking queue, and each expected entry is polled with a 5 second limit, so
 * deliveries made on another thread are still awaited. The callback and listener are removed at
 * the end, so the shared singleton carries no registrations into other tests.
 */
package transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.loc.transfer.LocTransferService;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransferManagerTest {

    @Test
    public void facadeRoutesEventsThroughLocationHub() throws Exception {
        TransferManager manager = TransferManager.getInstance();
        assertTrue(manager.getService() instanceof LocTransferService);

        BlockingQueue<String> seen = new LinkedBlockingQueue<>();
        ResultCallback callback = (code, payload) -> seen.add("result " + code + " " + payload);
        StateListener listener = new StateListener() {
            @Override
            public void onStart() {
                seen.add("start");
            }

            @Override
            public void onEvent(int event, Map<String, String> map) {
                seen.add("event " + event + " " + map);
            }

            @Override
            public void onStop() {
                seen.add("stop");
            }

            @Override
            public void onStateChanged(int state) {
                seen.add("state " + state);
            }
        };
        manager.addResultCallback(callback);
        manager.addStateListener(listener);
        manager.startService();
        // sendEvent comes back through the result callback as code 1 with the sent map.
        // dispatchEvent reaches the state listener as event 2, and notifyStateChanged reaches it
        // as state 3.
        manager.sendEvent(TransferManager.typeRequest, Map.of("k", "v"));
        manager.dispatchEvent(TransferManager.typeResponse, Map.of("a", "b"));
        manager.notifyStateChanged(TransferManager.stateRunning);
        manager.stopService();

        // Entries arrive in call order: start, the request result, the response event, the state
        // change, then stop.
        assertEquals("start", seen.poll(5, TimeUnit.SECONDS));
        assertEquals("result 1 {k=v}", seen.poll(5, TimeUnit.SECONDS));
        assertEquals("event 2 {a=b}", seen.poll(5, TimeUnit.SECONDS));
        assertEquals("state 3", seen.poll(5, TimeUnit.SECONDS));
        assertEquals("stop", seen.poll(5, TimeUnit.SECONDS));
        manager.removeResultCallback(callback);
        manager.removeStateListener(listener);
    }
}
