package logging;

import android.util.Log;

/**
 * 固定 tag 的日志：TaggedLog.of(tag).info(msg)。
 */
public final class TaggedLog {

    private final String tag;

    private TaggedLog(String tag) {
        this.tag = tag;
    }

    public static TaggedLog of(String tag) {
        return new TaggedLog(tag);
    }

    public void info(String msg) {
        Log.i(tag, msg);
    }
}
