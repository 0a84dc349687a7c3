// Stands in for the up/download library's transfer request (com.anbase.downup.trans.TransRequest):
// target url, form fields, files and the multipart boundary, plus the byte counters.
package com.anbase.downup.trans;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.uploads.FileWrapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TransRequest {
    public final Context context;
    public final String url;
    public final int type;
    public final List<FileWrapper> files = new ArrayList<>();
    public final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    /** Written before every part; the leading CRLF ends the previous part's content. */
    public final byte[] separatorBytes = ("\r\n--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8);
    public volatile long totalBytes;
    public volatile long transferredBytes;
    private final List<Pair<String, String>> formParams = new ArrayList<>();

    public TransRequest(Context context, String url, int type) {
        this.context = context;
        this.url = url;
        this.type = type;
    }

    public void addFormParam(String key, String value) {
        formParams.add(new Pair<>(key, value));
    }

    public List<Pair<String, String>> getFormParams() {
        return formParams;
    }

    public byte[] getFormFieldBytes(String key, String value) {
        return ("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n" + value)
                .getBytes(StandardCharsets.UTF_8);
    }

    public byte[] getEndBoundaryBytes() {
        return ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
    }
}
