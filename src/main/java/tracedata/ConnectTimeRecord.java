package tracedata;

/**
 * Time (SystemClock.uptimeMillis) at which a connection attempt started; -1 when not recorded.
 */
public class ConnectTimeRecord {
    public final long time;

    public ConnectTimeRecord(long time) {
        this.time = time;
    }
}
