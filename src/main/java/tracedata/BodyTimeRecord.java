package tracedata;

/**
 * Time (SystemClock.uptimeMillis) at which a call's request body was done; -1 when not recorded.
 */
public class BodyTimeRecord {
    public final long time;

    public BodyTimeRecord() {
        this(-1);
    }

    public BodyTimeRecord(long time) {
        this.time = time;
    }
}
