package mediatrack;

import java.io.IOException;

/**
 * Each readAt names its own position, so reads do not depend on earlier calls.
 */
public interface ByteSource {
    void close() throws IOException;
    long getSize() throws IOException;
    /** Reads up to {@code size} bytes from {@code position} into {@code buffer} at {@code offset}. */
    int readAt(long position, byte[] buffer, int offset, int size)
            throws IOException;
}
