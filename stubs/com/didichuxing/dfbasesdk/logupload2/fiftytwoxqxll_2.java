// Stand-in for the maker's log-upload SDK uploader (obfuscated names kept as callers use them):
// each record is POSTed as JSON, on one background thread, to the upload URL it was configured with.
package com.didichuxing.dfbasesdk.logupload2;

import com.didi.greatwall.frame.report.LogReportParams;

import org.json.JSONObject;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class fiftytwoxqxll_2 {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private volatile String uploadUrl;
    private volatile boolean debug;

    public fiftytwoxqxll_2(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    /** Sets the upload URL and the debug flag. */
    public void fiftytwomanga(String uploadUrl, boolean debug) {
        this.uploadUrl = uploadUrl;
        this.debug = debug;
    }

    /** Uploads one record; without an http(s) URL nothing is sent. */
    public void fiftytwoiapzgqsqw(final LogReportParams params) {
        final String url = uploadUrl;
        if (params == null || url == null || !url.startsWith("http")) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject();
                    for (Field field : LogReportParams.class.getFields()) {
                        json.put(field.getName(), field.get(params));
                    }
                    byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception ignored) {
                    // a failed upload is dropped
                }
            }
        });
    }
}
