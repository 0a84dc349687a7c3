/*
 * Provides the carstatus tests with a loopback HTTP server and a helper that pumps the main looper
 * until a condition holds. Constructing the server starts it and points ApiConfig at it; close
 * stops it and puts DEFAULT_BASE_URL back. Because the base URL is one shared setting, each
 * instance is closed in tearDown or by try-with-resources before the next is opened.
 */
package com.didi.sdk.business.core.carstatus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.ApiConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

/** 本机 127.0.0.1 上的接口服务：记录每个请求（路径?请求体），以 reply 回答；ApiConfig 在关闭前指向它 */
final class OnlineStatusServer implements AutoCloseable {
    /**
     * A blocking queue lets the handler thread add requests while a test polls with a timeout.
     */
    final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    /**
     * Volatile because the handler thread reads it on each request after a test may have replaced
     * it.
     */
    volatile String reply = "{\"errno\":0}";
    private final HttpServer server;

    OnlineStatusServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context matches every path, so any endpoint under /api/ is recorded and
        // answered the same way.
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + "?"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        ApiConfig.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    /** 跑主线程消息直到 done 成立（至多约 5 秒） */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of a 20 ms sleep; on timeout it returns without failing, so callers
        // assert the state afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // idle runs every task queued on the main looper, which is where replies and callbacks
            // are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        ApiConfig.getInstance().setBaseUrl(ApiConfig.DEFAULT_BASE_URL);
    }
}
