/*
 * Tests how VerifyApiImpl turns identity-verification calls into POST form requests. setUp starts
 * a local HttpServer and points payService at a base URL under /web_wallet/passenger/pay. It also
 * seeds PayBaseParamUtil with a stored token. The handler queues each request's method, path and
 * body, then replies with a fixed errno-0 JSON. Each test polls the queue with a five-second
 * timeout and decodes the body with form. When the callback result matters, it waits by pumping
 * the main looper.
 */
package com.kf.universal.auth.api.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.base.utils.PayBaseParamUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VerifyApiTest {

    private HttpServer server;
    /**
     * add throws when the queue is full. Each test sends one request, so capacity 4 leaves room.
     */
    private final BlockingQueue<String[]> requests = new ArrayBlockingQueue<>(4);
    private VerifyApiImpl api;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The request body is read before replying so that it can be queued together with
            // method and path.
            requests.add(new String[]{exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body});
            // The Content-Length passed to sendResponseHeaders is the byte length of the reply, so
            // the client reads the whole JSON.
            byte[] out = "{\"errno\":0,\"errmsg\":\"ok\",\"data\":{\"status\":1}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        api = new VerifyApiImpl(context);
        // Service paths are appended to this base, giving for example
        // /web_wallet/passenger/pay/channel/identity/verify.
        api.payService = new RpcServiceFactory(context).fiftytwocfknkh(VerifyService.class,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/web_wallet/passenger/pay");
        // Clearing first keeps parameters from another test out of publicParam.
        PayBaseParamUtil.clear();
        PayBaseParamUtil.putParam("token", "stored-token");
    }

    @After
    public void tearDown() {
        server.stop(0);
        PayBaseParamUtil.clear();
    }

    /**
     * Parses an application/x-www-form-urlencoded body. The limit of 2 splits only at the first
     * '=', so values containing '=' stay whole, and a key with no '=' maps to "".
     */
    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    /**
     * Callbacks are posted to the main looper and run only when it is idled. The loop tries up to
     * 100 times with 20 ms sleeps, about 2 s in all, and returns null if no result arrives.
     */
    private IdentityBean await(AtomicReference<IdentityBean> result) throws InterruptedException {
        for (int i = 0; i < 100 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    /**
     * Failures are ignored, so a failed call shows up as null from await.
     */
    private RpcService.Callback<IdentityBean> into(AtomicReference<IdentityBean> result) {
        return new RpcService.Callback<IdentityBean>() {
            @Override
            public void onSuccess(IdentityBean bean) {
                result.set(bean);
            }

            @Override
            public void onFailure(IOException e) {
            }
        };
    }

    @Test
    public void verifyIdentityPostsTokenChannelProductAndAuthCode() throws Exception {
        AtomicReference<IdentityBean> result = new AtomicReference<>();
        // Arguments are channel 5, token "t", product 7 and the auth-code op type with code "abc".
        // The assertions below expect them as channel_id, token, unifiedProductId, op_type 2 and
        // auth_code.
        api.verifyIdentity(5, "t", 7, VerifyApiImpl.OP_TYPE_AUTH_CODE, "abc", into(result));
        String[] req = requests.poll(5, TimeUnit.SECONDS);
        assertNotNull(req);
        assertEquals("POST", req[0]);
        assertEquals("/web_wallet/passenger/pay/channel/identity/verify", req[1]);
        Map<String, String> body = form(req[2]);
        assertEquals("t", body.get("token"));
        assertEquals("5", body.get("channel_id"));
        assertEquals("7", body.get("unifiedProductId"));
        assertEquals("2", body.get("op_type"));
        assertEquals("abc", body.get("auth_code"));
        // The explicit token argument fills the token field, while publicParam carries the token
        // stored in PayBaseParamUtil.
        assertTrue(body.get("publicParam").contains("stored-token"));
        IdentityBean bean = await(result);
        assertNotNull(bean);
        assertEquals(0, bean.errno);
    }

    @Test
    public void unknownOpTypeSendsNoAppId() throws Exception {
        // Op type 9 is not a known type, so neither op_type nor the "abc" code may appear in the
        // form.
        api.verifyIdentity(5, "t", 7, 9, "abc", into(new AtomicReference<>()));
        Map<String, String> body = form(requests.poll(5, TimeUnit.SECONDS)[2]);
        assertFalse(body.containsKey("op_type"));
        assertFalse(body.containsValue("abc"));
    }

    @Test
    public void verifyIdentityV2SendsUnifiedProductIdUnderItsKey() throws Exception {
        // verifyIdentityV2 takes the product id first and the channel id second, and takes no
        // token. The token field is expected to come from PayBaseParamUtil.
        api.verifyIdentityV2(7, 3, into(new AtomicReference<>()));
        String[] req = requests.poll(5, TimeUnit.SECONDS);
        assertEquals("/web_wallet/passenger/pay/v2/channel/identity/verify", req[1]);
        Map<String, String> body = form(req[2]);
        assertEquals("7", body.get("unifiedProductId"));
        assertEquals("3", body.get("channel_id"));
        assertEquals("stored-token", body.get("token"));
    }
}
