/*
 * Checks the URL-keyed privacy parameter strategy in two ways. End to end, it enables the Apollo
 * toggle with a config and sends real POSTs through NetRequestManager to a local HttpServer.
 * Directly, it hands a config object to NetPrivacyParamStrategyImpl. Config keys are host and path
 * without a scheme, or a host pattern with a leading "*.". The injected city_id value comes from
 * LocationManager, which setUp sets to 5.
 */
package com.peltelin.driver.app.third.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.LocationManager;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.apollo.sdk.Apollo;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class NetPrivacyParamTest {

    private HttpServer server;
    /**
     * The server handler runs on the server's threads, so bodies uses a CopyOnWriteArrayList that
     * the test thread can read while it is written.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each entry is the path, a space and the raw body, so tests can match the path prefix
            // and search the body text.
            bodies.add(exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Every request gets errno 0, so the client sees a successful response.
            byte[] out = "{\"errno\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Binding to port 0 lets the system choose a free port, which is read back here for the
        // base URL and the config key.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        LocationManager.getInstance().setCityId("5");
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Switching the toggle off and clearing the city id keeps injected parameters out of other
        // tests.
        Apollo.setToggle(NetPrivacyParamStrategyImpl.DRIVER_REQUEST_PARAMS_CONTROL, false, null);
        LocationManager.getInstance().setCityId(null);
    }

    /**
     * Sends one POST with a=1, waits up to 50 rounds of 20 ms (about one second) for the server to
     * record a body, then idles the main looper so posted callbacks run. The wait stops as soon as
     * bodies holds one entry, so bodies must be cleared before a second call.
     */
    private void post(String path) throws InterruptedException {
        NetRequestManager.getInstance().request(new NetParam.Builder().setBaseUrl(base).setPath(path)
                .setRequestType(NetRequestType.POST).addParam("a", "1").build(), new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String requestId, BaseNetResponse response) {
            }

            @Override
            public void onReceiveError(String requestId, BaseNetResponse response) {
            }
        });
        for (int i = 0; i < 50 && bodies.size() < 1; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void configuredUrlGetsCityIdInjectedOtherUrlNot() throws Exception {
        // The key holds the server's host, port and path p without a scheme, so only requests to
        // /p are expected to get injected parameters.
        String key = "127.0.0.1:" + server.getAddress().getPort() + "/p";
        JSONObject config = new JSONObject().put(key, new JSONObject("{\"injectData\":{\"params\":[\"city_id\"]}}"));
        Apollo.setToggle(NetPrivacyParamStrategyImpl.DRIVER_REQUEST_PARAMS_CONTROL, true,
                new JSONObject().put(NetPrivacyParamStrategyImpl.DRIVER_REQUEST_PARAMS_CONTROL_KEY_CONFIG, config.toString()));
        // The toggle and its config are set, and notifyCacheLoaded is called, before any request
        // is sent.
        Apollo.notifyCacheLoaded();

        post("p");
        assertTrue(bodies.get(0), bodies.get(0).startsWith("/p "));
        // The body is expected to carry name="city_id" and name="a", so the injected parameter
        // travels as a form part beside the caller's own.
        assertTrue(bodies.get(0).contains("name=\"city_id\""));
        assertTrue(bodies.get(0).contains("name=\"a\""));

        bodies.clear();
        post("q");
        // Path q matches no key, so exactly one body arrives and it carries no city_id.
        assertEquals(1, bodies.size());
        assertFalse(bodies.get(0).contains("city_id"));
    }

    @Test
    public void strategyAnswersByUrl() throws Exception {
        NetPrivacyParamStrategyImpl strategy = new NetPrivacyParamStrategyImpl();
        // With no config set, every URL gets an empty map.
        assertTrue(strategy.getInjectedParams("https://h.com/p").isEmpty());

        strategy.setMConfigParams(com.alibaba.fastjson.JSON.parseObject(
                "{\"h.com/p\":{\"injectData\":{\"params\":[\"city_id\",\"x\"]},\"matchData\":{\"headers\":[\"imei\"]}},\"*.k.com\":{}}"));
        // Of the listed params city_id and x, only city_id comes back, with the value 5 from
        // LocationManager; x is left out.
        assertEquals("5", strategy.getInjectedParams("https://h.com/p").get("city_id"));
        assertFalse(strategy.getInjectedParams("https://h.com/p").containsKey("x"));
        // The path takes part in matching: the same host with /other gets nothing.
        assertTrue(strategy.getInjectedParams("https://h.com/other").isEmpty());
        assertTrue(strategy.isPrivacyHeader("imei", "https://h.com/p"));
        assertFalse(strategy.isPrivacyHeader("lat", "https://h.com/p"));
        // "*.k.com" matches the subdomain a.k.com even though its entry is empty, while k.org does
        // not match.
        assertTrue(strategy.hasParamConfig("https://a.k.com/z"));
        assertFalse(strategy.hasParamConfig("https://k.org/z"));
    }
}
