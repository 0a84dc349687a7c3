/*
 * Reads repeatedly until the requested length is filled or a read yields nothing, returning the
 * count read.
 */
package lf0;

import java.io.IOException;
import java.io.InputStream;

/**
 * 尽量读满 length 字节：流结束或一次读不到数据时返回已读到的字节数。
 */
public class StreamUtil {

    public static int read(InputStream in, byte[] buffer, int offset, int length) {
        int total = 0;
        try {
            while (total < length) {
                int n = in.read(buffer, offset + total, length - total);
                // A return of 0, such as AudioRingBuffer's timed-out read, stops the loop just
                // like end of stream, so a short count may only mean no data yet.
                if (n <= 0) {
                    break;
                }
                total += n;
            }
        } catch (IOException e) {
            WakeLogger.log("read error " + e.getMessage());
        }
        return total;
    }
}
