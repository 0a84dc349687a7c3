/*
 * Adapts an Android MediaFormat to MediaFormatAccessor by passing key lookups straight through,
 * and tolerates a null format instead of failing.
 */
package mediatrack;

import android.annotation.TargetApi;
import android.media.MediaFormat;

@TargetApi(16)
public class MediaFormatWrapper implements MediaFormatAccessor {

    public final MediaFormat format;

    public MediaFormatWrapper(MediaFormat format) {
        this.format = format;
    }

    @Override
    public int getInteger(String name) {
        // With no format this returns 0 and getString returns null, so a caller cannot tell a
        // missing format from a real zero value.
        if (format == null) {
            return 0;
        }
        return format.getInteger(name);
    }

    @Override
    public String getString(String name) {
        if (format == null) {
            return null;
        }
        return format.getString(name);
    }

    @TargetApi(16)
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(128);
        out.append(getClass().getName());
        out.append('{');
        if (format != null) {
            out.append(format.toString());
        } else {
            out.append("null");
        }
        out.append('}');
        return out.toString();
    }
}
