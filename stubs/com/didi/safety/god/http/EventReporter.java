// Stand-in for the maker's safety SDK event reporter (com.didi.safety.god.http.EventReporter):
// each report is kept in memory and, when a report URL is set, POSTed there as a JSON object on a
// background thread.
package com.didi.safety.god.http;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventReporter {

    /** Where reports are POSTed; null keeps them local only. */
    public static volatile String reportUrl;

    public static final List<Map<String, Object>> REPORTED = Collections.synchronizedList(new ArrayList<>());

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void report(Map<String, Object> params) {
        REPORTED.add(params);
        final String url = reportUrl;
        if (url == null) {
            return;
        }
        final byte[] body = new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                connection.getResponseCode();
            } catch (Exception ignored) {
                // the report is dropped, as the SDK does on a network error
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
