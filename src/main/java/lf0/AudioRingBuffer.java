/*
 * Ring buffer linking an audio writer to a reader through stream views. init allocates the storage
 * and both streams, and each getter returns null until it runs. Writes never block and, once the
 * buffer is full, overwrite the oldest bytes. Reads wait briefly for data, then return whatever is
 * stored, up to the amount requested.
 */
package lf0;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 固定容量的环形音频缓冲：写满时覆盖最旧的数据；读取在没有数据时最多等待 100ms，之后返回 0。
 */
public class AudioRingBuffer {
    private static final long READ_WAIT_MS = 100;

    private final int capacity;
    private byte[] buffer;
    private int readPos;
    private int size;
    private InputStream inputStream;
    private OutputStream outputStream;

    public AudioRingBuffer(int capacity) {
        this.capacity = capacity;
    }

    public void init() {
        buffer = new byte[capacity];
        readPos = 0;
        size = 0;
        inputStream = new InputStream() {
            @Override
            public int read() {
                byte[] one = new byte[1];
                // When no byte arrives within the wait, this single-byte read returns -1, which
                // callers treat as end of stream, while the bulk read returns 0.
                return read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
            }

            @Override
            public int read(byte[] b, int off, int len) {
                return take(b, off, len);
            }

            @Override
            public int available() {
                synchronized (AudioRingBuffer.this) {
                    return size;
                }
            }
        };
        outputStream = new OutputStream() {
            @Override
            public void write(int b) {
                put(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                put(b, off, len);
            }
        };
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    private synchronized void put(byte[] b, int off, int len) {
        for (int i = 0; i < len; i++) {
            // The write slot comes from the read position plus the fill count. For example,
            // capacity 4, readPos 3 and size 2 write at index 1.
            int writePos = (readPos + size) % capacity;
            buffer[writePos] = b[off + i];
            if (size < capacity) {
                size++;
            } else {
                // When full, the write slot equals readPos, so the oldest byte was just
                // overwritten and the read position moves past it.
                readPos = (readPos + 1) % capacity;
            }
        }
        // Wakes a reader waiting in take.
        notifyAll();
    }

    private synchronized int take(byte[] b, int off, int len) {
        if (size == 0) {
            try {
                // Waits at most once. If the buffer is still empty after the timeout or a spurious
                // wake, 0 bytes are returned.
                wait(READ_WAIT_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        int n = Math.min(len, size);
        for (int i = 0; i < n; i++) {
            b[off + i] = buffer[readPos];
            readPos = (readPos + 1) % capacity;
        }
        size -= n;
        return n;
    }
}
