// Stand-in for the maker's native wake-word engine (com.xiaoju.didispeech.wake.WakeUpJni, a JNI library):
// keeps the engine's started state and the audio it was given; it has no detector, so process()
// never reports a wake word.
package com.xiaoju.didispeech.wake;

public class WakeUpJni {
    public static volatile boolean started;
    public static volatile long processedBytes;

    public static void start() {
        started = true;
    }

    public static int process(byte[] data, int length) {
        if (started && length > 0) {
            processedBytes += length;
        }
        return 0;
    }

    public static void reset() {
    }

    public static void release() {
        started = false;
        processedBytes = 0;
    }
}
