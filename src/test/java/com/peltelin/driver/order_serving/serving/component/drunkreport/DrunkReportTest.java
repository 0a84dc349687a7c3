/*
 * Runs DrunkReportHelper's report and info requests against a local HTTP server that records
 * request paths and answers with the JSON in reply, which starts as a success with toast "ok". The
 * shared callback turns each outcome into a string in results, either "failed" or "ok:" plus the
 * toast, so tests compare plain strings in order. Responses reach the callbacks only after the
 * main looper is drained, which awaitResults does while polling.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.business.api.ApiConfig;
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo;
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DrunkReportTest {

    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile so a reply changed partway through a test is seen by the server thread on the next
     * request.
     */
    private volatile String reply = "{\"errno\":0,\"data\":{\"toast\":\"ok\"}}";
    private final List<String> results = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        ApiConfig.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        ApiConfig.getInstance().setBaseUrl(ApiConfig.DEFAULT_BASE_URL);
    }

    /**
     * Waits for at least n results, up to 150 rounds of 20 ms (about 3 s), idling the main looper
     * each round; on timeout it returns quietly and the next assertion reports the failure.
     */
    private void awaitResults(int n) throws InterruptedException {
        for (int i = 0; i < 150 && results.size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private final DrunkReportHelper.ReportCallback callback = new DrunkReportHelper.ReportCallback() {
        @Override
        public void onReportFailed() {
            results.add("failed");
        }

        @Override
        public void onReportSucceeded(DrunkReportResult.Data info) {
            results.add("ok:" + info.getToast());
        }
    };

    @Test
    public void missingIdFailsWithoutRequest() throws Exception {
        // With a null id the failure is reported at once, before any looper idling.
        DrunkReportHelper.Companion.report(null, "q", "a", callback);
        assertEquals(List.of("failed"), results);
        // A short pause gives any request that was sent time to reach the server before the check.
        Thread.sleep(50);
        assertTrue(requests.isEmpty());
    }

    @Test
    public void reportSucceedsOnlyWithErrnoZeroAndData() throws Exception {
        DrunkReportHelper.Companion.report("o1", "q", "a", callback);
        awaitResults(1);
        assertEquals("ok:ok", results.get(0));
        assertEquals("/dDrunkReport", requests.get(0));

        // errno 0 without a data object still counts as a failure.
        reply = "{\"errno\":0}";
        DrunkReportHelper.Companion.report("o1", "q", "a", callback);
        awaitResults(2);
        assertEquals("failed", results.get(1));
    }

    @Test
    public void tripInfoPageSuccessBroadcasts() throws Exception {
        // Success on this path shows up only as a broadcast, not through the callback, so the test
        // polls the application's broadcast list rather than results.
        DrunkReportHelper.reportTripInfoPage("o1", "q", "a", new DrunkReportHelper.TripInfoPageReportCallback() {
            @Override
            public void onReportFailed() {
                results.add("failed");
            }
        });
        for (int i = 0; i < 150 && shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the most recent broadcast is checked.
        assertEquals(DrunkReportHelper.ACTION_TRIP_DRUNK_REPORT_SUCCEED, sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void waitPassengerInfoRequest() throws Exception {
        // question_id in the reply comes back through getQuestionId on the data handed to the
        // callback.
        reply = "{\"errno\":0,\"data\":{\"question_id\":\"q7\"}}";
        DrunkReportHelper.Companion.requestWhenWaitPassenger("o1", new DrunkReportHelper.RequestReportInfoCallback() {
            @Override
            public void onReportInfoFailed() {
                results.add("failed");
            }

            @Override
            public void onReportInfoSucceeded(DrunkReportInfo.Data info) {
                results.add(info.getQuestionId());
            }
        });
        awaitResults(1);
        assertEquals("q7", results.get(0));
    }
}
