/*
 * Checks per-call tracing of OkHttp calls made against a small local server that discards each
 * request body and answers "ok". The client's event listener factory is a
 * ForwardingEventListener.ForwardingFactory wrapped around a delegate factory, so the tests can
 * confirm the delegate still sees callStart and callEnd. After a call, CallContext.from(call)
 * gives the state kept for it: the current CallTrace, traces archived when a stage repeats, a
 * 20-slot timing JSON, the failure and a finished flag. One test feeds stages by hand through
 * TracingEventListener, and another covers interceptor removal on a bare CallContext.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class CallTracingTest {

    private ServerSocket server;
    private Thread serverThread;
    private final List<String> delegateEvents = Collections.synchronizedList(new ArrayList<>());

    /** A tiny HTTP/1.1 server on 127.0.0.1 answering every request with "ok". */
    @Before
    public void startServer() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        serverThread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                    String line;
                    int length = 0;
                    while ((line = in.readLine()) != null && !line.isEmpty()) {
                        if (line.toLowerCase().startsWith("content-length:")) {
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    // ISO-8859-1 maps each byte to one char, so skipping Content-Length chars
                    // consumes exactly the body.
                    for (int i = 0; i < length; i++) {
                        in.read();
                    }
                    OutputStream out = socket.getOutputStream();
                    // Closing the connection after the two-byte body gives each request its own
                    // socket.
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\nConnection: close\r\n\r\nok".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                } catch (Exception ignored) {
                }
            }
        });
        serverThread.start();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
        // Closing the socket makes accept throw and the loop check fail, so this waits for the
        // accept loop to end.
        serverThread.join(2000);
    }

    private OkHttpClient client() {
        // The delegate records only callStart and callEnd, so the test can check that both are
        // forwarded, in order, around the traced call.
        EventListener.Factory delegate = call -> new EventListener() {
            @Override
            public void callStart(Call call) {
                delegateEvents.add("callStart");
            }

            @Override
            public void callEnd(Call call) {
                delegateEvents.add("callEnd");
            }
        };
        return new OkHttpClient.Builder()
                .eventListenerFactory(new ForwardingEventListener.ForwardingFactory(delegate))
                .build();
    }

    private String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/a";
    }

    @Test
    public void getIsTracedInOneTraceWithTwentyOffsets() throws Exception {
        Call call = client().newCall(new Request.Builder().url(url()).build());
        try (Response response = call.execute()) {
            assertEquals("ok", response.body().string());
        }

        // The context is looked up from the call itself after the call completes.
        CallContext context = CallContext.from(call);
        assertNotNull(context);
        assertTrue(context.finished);
        // a normal call never looks like a retry
        assertEquals(0, context.traces.size());
        assertEquals(200, context.trace.getResponseCode());
        // The timing array has 20 slots: slot 0 holds the absolute start time, and each stage slot
        // holds an offset, or -1 if that stage was never reached.
        JSONArray timing = new JSONArray(context.toTimingJson());
        assertEquals(20, timing.length());
        assertEquals(context.startTime, timing.getLong(0));
        for (int stage : new int[]{CallTrace.CALL_START, CallTrace.CONNECT_START, CallTrace.CONNECT_END,
                CallTrace.CONNECTION_ACQUIRED, CallTrace.REQUEST_HEADERS_START, CallTrace.REQUEST_HEADERS_END,
                CallTrace.RESPONSE_HEADERS_START, CallTrace.RESPONSE_HEADERS_END, CallTrace.RESPONSE_BODY_START,
                CallTrace.CALL_END}) {
            assertTrue("stage " + stage, timing.getLong(stage) >= 0);
        }
        // never reached on a plain-http GET
        assertEquals(-1L, timing.getLong(CallTrace.SECURE_CONNECT_START));
        assertEquals(-1L, timing.getLong(CallTrace.REQUEST_BODY_START));
        // The forwarded callStart is the delegate's first event, and callEnd is its last.
        assertEquals(Collections.singletonList("callStart"), delegateEvents.subList(0, 1));
        assertEquals("callEnd", delegateEvents.get(delegateEvents.size() - 1));
    }

    @Test
    public void postWithBodyOpensNoRetryTrace() throws Exception {
        Call call = client().newCall(new Request.Builder().url(url())
                .post(RequestBody.create(MediaType.get("text/plain"), "hello")).build());
        call.execute().close();

        CallContext context = CallContext.from(call);
        assertEquals(0, context.traces.size());
        JSONArray timing = new JSONArray(context.toTimingJson());
        // With a request body, the body stages get offsets, and still no retry trace is archived.
        assertTrue(timing.getLong(CallTrace.REQUEST_BODY_START) >= 0);
        assertTrue(timing.getLong(CallTrace.REQUEST_BODY_END) >= 0);
        assertTrue(context.trace.getBodyTime().time > 0);
    }

    @Test
    public void stagePassedAgainArchivesTraceAndSeedsNext() {
        Call call = client().newCall(new Request.Builder().url(url()).build());
        // The listener is attached without executing the call, so the stages below are fed by
        // hand.
        new TracingEventListener().attachListener(call, null);
        TracingEventListener.getOrCreateTrace(call, CallTrace.CONNECT_START);
        TracingEventListener.getOrCreateTrace(call, CallTrace.CONNECT_FAILED);
        // CONNECT_START arriving a second time starts a new attempt: the current trace is
        // archived, and a fresh trace begins whose last stage is CONNECT_START and whose
        // CALL_START is unset (-1).
        TracingEventListener.getOrCreateTrace(call, CallTrace.CONNECT_START);

        CallContext context = CallContext.from(call);
        assertEquals(1, context.traces.size());
        assertEquals(Long.valueOf(-1), context.trace.getEventTimes().get(CallTrace.CALL_START));
        assertEquals(CallTrace.CONNECT_START, context.trace.getLastEventIndex());
    }

    @Test
    public void failedCallKeepsItsFailure() throws Exception {
        int port = server.getLocalPort();
        // Closing the server first makes the connection fail, and the resulting IOException is
        // expected and ignored.
        server.close();
        serverThread.join(2000);
        Call call = client().newCall(new Request.Builder().url("http://127.0.0.1:" + port + "/a").build());
        try {
            call.execute();
        } catch (java.io.IOException expected) {
        }
        CallContext context = CallContext.from(call);
        // Even a failed call ends with finished set and its failure stored.
        assertNotNull(context.failure);
        assertTrue(context.finished);
    }

    @Test
    public void removeInterceptorRemovesOnlyThatOne() {
        CallContext context = new CallContext();
        Interceptor a = chain -> chain.proceed(chain.request());
        Interceptor b = chain -> chain.proceed(chain.request());
        InterceptorHooks.addInterceptor(a, context);
        InterceptorHooks.addInterceptor(b, context);
        InterceptorHooks.removeInterceptor(a, context);
        // Removal drops only the given interceptor and leaves the other in its place.
        assertEquals(Collections.singletonList(b), context.interceptors);
    }
}
