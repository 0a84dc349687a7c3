/*
 * Covers two watermark behaviours. A screenshot observed while the watermark is shown is tracked
 * once with its short code. WatermarkInterceptor also sends requests to the configured URL once a
 * config exists. WatermarkViewManager and WatermarkManager are singletons, so tearDown hides the
 * watermark and clears the config to keep tests independent.
 */
package com.didiglobal.watermark;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import app.watermark.manager.WatermarkManager;

import com.didichuxing.omega.sdk.Omega;
import com.didiglobal.watermark.lifecycle.ScreenShotObserver;
import com.didiglobal.watermark.model.WatermarkResponse;
import com.didiglobal.watermark.net.WatermarkInterceptor;
import com.didiglobal.watermark.view.WatermarkViewManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class WatermarkScreenshotTest {

    /**
     * Event name the observer is expected to track for a screenshot.
     */
    private static final String EVENT = "tech_watermark_takescreen_en";

    @After
    public void tearDown() {
        WatermarkViewManager.INSTANCE.onWatermarkHidden();
        WatermarkManager.INSTANCE.setConfig(null);
    }

    private static long count(String name) {
        return Omega.trackedEvents().stream().filter(e -> e.name.equals(name)).count();
    }

    @Test
    public void screenshotWhileWatermarkShowsIsTrackedOnce() {
        ScreenShotObserver observer = new ScreenShotObserver();
        // The observer's duplicate check is keyed on this content URI, so the same value is reused
        // for every callback.
        Uri uri = Uri.parse("content://media/external/images/media/4711");
        long before = count(EVENT);
        // 未显示水印：不记录
        observer.onChange(false, uri);
        assertEquals(before, count(EVENT));

        // The short code in the response's data is what later appears as the event's short_code
        // attribute.
        WatermarkViewManager.INSTANCE.onWatermarkShown(
                new WatermarkResponse(0, null, new WatermarkResponse.Data("SC1", null)));
        observer.onChange(false, uri);
        assertEquals(before + 1, count(EVENT));
        // The newest tracked event is taken as the one just recorded, since nothing else is
        // tracked in between.
        Omega.Event last = Omega.trackedEvents().get(Omega.trackedEvents().size() - 1);
        assertEquals("SC1", last.attrs.get("short_code"));
        // 同一路径再次回调：不重复记录
        observer.onChange(false, uri);
        assertEquals(before + 1, count(EVENT));
    }

    @Test
    public void interceptorForcesConfiguredUrl() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, and the handler records each request path in
        // arrival order.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, 0);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Only the watermark interceptor is installed, so any URL change comes from it.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new WatermarkInterceptor()).build();

            // With no config, the request reaches /orig unchanged.
            try (Response r = client.newCall(new Request.Builder().url(base + "/orig").build()).execute()) {
                assertEquals(200, r.code());
            }
            // Once a config is set, the same /orig request is expected to arrive at /x, as the
            // recorded path list confirms.
            WatermarkManager.INSTANCE.setConfig(new WatermarkManager.WatermarkConfig(base + "/x", null));
            try (Response r = client.newCall(new Request.Builder().url(base + "/orig").build()).execute()) {
                assertEquals(200, r.code());
            }
            assertEquals(List.of("/orig", "/x"), paths);
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
