// Stands in for the up/download library's connection wrapper (com.anbase.downup.HttpConnection)
// around an HttpURLConnection.
package com.anbase.downup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class HttpConnection {
    private final HttpURLConnection connection;

    public HttpConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public OutputStream getOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    public void disconnect() {
        connection.disconnect();
    }
}
