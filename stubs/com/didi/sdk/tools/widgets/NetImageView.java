package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stands in for the maker's widget library network image view: load(url) downloads the image on
 * a background thread and shows it (loadUrl does the same); the last url asked for wins.
 */
public class NetImageView extends ImageView {

    private volatile String url;

    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getUrl() {
        return url;
    }

    /** Same as load(url). */
    public void loadUrl(String url) {
        load(url);
    }

    public void load(final String url) {
        this.url = url;
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = conn.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                android.util.Log.w("NetImageView", "load failed: " + url, e);
            }
            final Bitmap result = bitmap;
            if (result != null) {
                post(() -> {
                    if (url.equals(NetImageView.this.url)) {
                        setImageBitmap(result);
                    }
                });
            }
        }, "NetImageView").start();
    }
}
