// Stands in for the up/download library's transfer worker (com.anbase.downup.trans.TransThread):
// opens a POST connection to the request url, lets the subclass set headers and write the body,
// and retries up to TransConfig.maxRetries times on RetryException.
package com.anbase.downup.trans;

import android.content.Context;

import com.anbase.downup.HttpConnection;
import com.anbase.downup.HttpRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public abstract class TransThread extends Thread {

    /** Per-attempt state. */
    public static class State {
        public boolean madeProgress;
    }

    /** Progress info reported while transferring. */
    public static class Info {
        public long lastReportedBytes;
        public int reports;
    }

    public static class StopRequestException extends Exception {
        public final int finalStatus;

        public StopRequestException(int finalStatus, String message) {
            super(message);
            this.finalStatus = finalStatus;
        }
    }

    public static class RetryException extends Exception {
        public RetryException(String message) {
            super(message);
        }
    }

    protected final Context context;
    protected final TransConfig transConfig;
    protected final TransRequest transRequest;
    private volatile boolean stopped;
    /** Status of the last run: 0 running/not run, 200 done, otherwise the failure status. */
    public volatile int finalStatus;

    public TransThread(Context context, TransConfig transConfig, TransRequest request) {
        this.context = context;
        this.transConfig = transConfig == null ? new TransConfig() : transConfig;
        this.transRequest = request;
    }

    public abstract void upload(State transFile, Info info, HttpConnection connection)
            throws StopRequestException, IOException, RetryException;

    public void setHeaders(Info info, HttpRequest request) throws UnsupportedEncodingException {
    }

    public void stopTransfer() {
        stopped = true;
    }

    protected void checkStopped() throws StopRequestException {
        if (stopped) {
            throw new StopRequestException(-1, "stopped");
        }
    }

    protected void reportProgress(TransRequest request, Info info) {
        info.lastReportedBytes = request.transferredBytes;
        info.reports++;
    }

    @Override
    public void run() {
        int attempt = 0;
        while (true) {
            try {
                transferOnce();
                finalStatus = 200;
                return;
            } catch (RetryException e) {
                if (++attempt > transConfig.maxRetries) {
                    finalStatus = -2;
                    return;
                }
            } catch (StopRequestException e) {
                finalStatus = e.finalStatus;
                return;
            } catch (IOException e) {
                finalStatus = -3;
                return;
            }
        }
    }

    private void transferOnce() throws IOException, StopRequestException, RetryException {
        HttpURLConnection conn = (HttpURLConnection) new URL(transRequest.url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(transConfig.timeoutMillis);
            conn.setReadTimeout(transConfig.timeoutMillis);
            conn.setChunkedStreamingMode(0);
            Info info = new Info();
            HttpRequest request = new HttpRequest(transRequest);
            setHeaders(info, request);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            upload(new State(), info, new HttpConnection(conn));
        } finally {
            conn.disconnect();
        }
    }
}
