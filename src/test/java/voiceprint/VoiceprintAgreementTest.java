/*
 * Drives voiceprint agreement signing against a local HTTP server on the agreement path. The
 * server records each request's Content-Type and body and answers with the text in reply. setUp
 * points the static API base URL at the server, and tearDown restores the saved value. sign()
 * waits up to 5 seconds for one outcome and returns it as text. The tests show apiCode 200 giving
 * success, apiCode 500 giving failure code 2, and no listening server giving failure code 1.
 */
package voiceprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.security.diaudio.model.AudioSynParam;
import com.didi.security.diaudio.model.AudioSynResult;
import com.didichuxing.diface.utils.http.AbsHttpCallback;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import config.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoiceprintAgreementTest {
    private HttpServer server;
    /**
     * These are written and read across the server and test threads, so they are held in atomic
     * references.
     */
    private final AtomicReference<String> reply = new AtomicReference<>();
    private final AtomicReference<String> request = new AtomicReference<>();
    private String oldBase;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(VoiceprintAgreement.SIGN_AGREEMENT_PATH, exchange -> {
            request.set(exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = reply.get().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        oldBase = ApiConfig.BASE_URL;
        ApiConfig.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        ApiConfig.BASE_URL = oldBase;
        server.stop(0);
    }

    private String sign() throws Exception {
        BlockingQueue<String> outcome = new LinkedBlockingQueue<>();
        new VoiceprintAgreement(RuntimeEnvironment.getApplication()).signAgreement(new AudioSynParam(),
                new AbsHttpCallback<AudioSynResult>() {
                    @Override
                    public void onSuccess(AudioSynResult result) {
                        outcome.add("ok " + result.apiCode);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        outcome.add("failed " + code);
                    }
                });
        // poll returns null after 5 s with no outcome, which then fails the equality check.
        return outcome.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void signingPostsJsonAndAcceptsOnlyApiCode200() throws Exception {
        reply.set("{\"apiCode\":200}");
        assertEquals("ok 200", sign());
        // The record is the Content-Type header, a space, then the body, so the type is matched as
        // a prefix and the JSON fields anywhere after it.
        assertTrue(request.get().startsWith("application/json"));
        assertTrue(request.get().contains("\"channel\":\"1\""));
        assertTrue(request.get().contains("\"clientOS\":\"Android"));

        reply.set("{\"apiCode\":500}");
        assertEquals("failed 2", sign());
    }

    @Test
    public void unreachableServerReportsTransportFailure() throws Exception {
        // Stopping the server first leaves nothing listening, so the request fails without any
        // reply and the callback gets code 1.
        server.stop(0);
        reply.set("{}");
        assertEquals("failed 1", sign());
    }
}
