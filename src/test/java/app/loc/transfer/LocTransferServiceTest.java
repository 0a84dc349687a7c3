/*
 * Drives the transfer service through the TransferManager singleton and checks which receiver gets
 * each call, and in what order. Recorder implements both StateListener and ResultCallback, logging
 * each call as a string and counting down a latch, so a test can wait for deliveries made on the
 * service thread. drain posts a marker to the service's handler and waits for it, so all earlier
 * queued work has run before the assertions or the next test. Both tests share the singleton and
 * leave it stopped with no receivers.
 */
package app.loc.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import transfer.ResultCallback;
import transfer.StateListener;
import transfer.TransferManager;

@RunWith(RobolectricTestRunner.class)
public class LocTransferServiceTest {

    /**
     * Both interfaces write to one log, so a test can assert the exact order of calls. The lists
     * are synchronized because entries are added on the service thread while the test thread reads
     * them.
     */
    private static final class Recorder implements StateListener, ResultCallback {
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());
        final List<Map<String, String>> data = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch latch;

        Recorder(int expected) {
            latch = new CountDownLatch(expected);
        }

        private void add(String call) {
            calls.add(call);
            // The call is recorded before the countdown, so once await returns it is already in
            // calls. Calls past the expected count are still recorded.
            latch.countDown();
        }

        @Override public void onStart() { add("start"); }
        @Override public void onEvent(int event, Map<String, String> map) { data.add(map); add("event" + event); }
        @Override public void onStop() { add("stop"); }
        @Override public void onStateChanged(int state) { add("state" + state); }
        @Override public void onResult(int code, Map<String, String> payload) { data.add(payload); add("result" + code); }
    }

    /** Waits until every queued call has run on the service thread. */
    private static void drain(TransferManager manager) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        ((LocTransferService) manager.getService()).handler.post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void managerFindsServiceAndListenersGetStartThenEventCopies() throws Exception {
        TransferManager manager = TransferManager.getInstance();
        assertTrue(manager.getService() instanceof LocTransferService);
        Recorder listener = new Recorder(3);
        Recorder callback = new Recorder(1);
        Map<String, String> data = new HashMap<>();
        data.put("k", "v");

        manager.startService();
        manager.addStateListener(listener);
        manager.addResultCallback(callback);
        manager.dispatchEvent(1, data);
        // sendEvent reaches only the result callback, as result2; the listener never sees an
        // event2.
        manager.sendEvent(2, data);
        manager.notifyStateChanged(3);

        assertTrue(listener.latch.await(5, TimeUnit.SECONDS));
        assertTrue(callback.latch.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("start", "event1", "state3"), listener.calls);
        assertEquals(List.of("result2"), callback.calls);
        assertEquals(data, listener.data.get(0));
        // Listeners receive an equal copy of the map, not the caller's instance.
        assertNotSame(data, listener.data.get(0));

        manager.removeStateListener(listener);
        manager.removeResultCallback(callback);
        manager.stopService();
        drain(manager);
    }

    @Test
    public void eventsWhileStoppedAreDropped() throws Exception {
        TransferManager manager = TransferManager.getInstance();
        Recorder listener = new Recorder(1);
        manager.addStateListener(listener);
        manager.dispatchEvent(1, new HashMap<>());
        drain(manager);
        assertEquals(List.of(), listener.calls);

        manager.startService();
        manager.stopService();
        drain(manager);
        // Start and stop both reach the listener, in that order, while the dispatch made before
        // start produced nothing.
        assertEquals(List.of("start", "stop"), listener.calls);
        manager.removeStateListener(listener);
        drain(manager);
    }
}
