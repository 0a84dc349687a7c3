/*
 * Opens an InputStream lazily through the subclass's openStream and caches it; closeStream closes
 * it quietly and clears the field, so the next getStream call opens a fresh stream.
 */
package app.stream;

import android.content.Context;

import app.alranex.StreamUtils;

import java.io.InputStream;

@Deprecated
public abstract class StreamLoader {
    public final Context context;
    public InputStream stream;

    public StreamLoader(Context context) {
        this.context = context;
    }

    public abstract InputStream openStream(Context context);

    public InputStream getStream() {
        if (stream == null) {
            stream = openStream(context);
        }
        return stream;
    }

    public final void closeStream() {
        StreamUtils.INSTANCE.closeQuietly(stream);
        stream = null;
    }
}
