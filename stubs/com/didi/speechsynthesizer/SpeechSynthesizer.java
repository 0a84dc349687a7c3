// Stand-in for the maker's speech synthesis SDK engine (com.didi.speechsynthesizer.SpeechSynthesizer):
// there is no voice engine on the JVM, so speak() "synthesises" the text as its UTF-8 bytes and plays
// them out on a worker thread, reporting start, data, progress and finish (or cancel) to the listener.
package com.didi.speechsynthesizer;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeechSynthesizer {

    private static final int CHUNK = 16;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private volatile SpeechSynthesizerListener listener;
    private volatile int generation;

    public SpeechSynthesizer(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /** Returns 0 when the text was accepted. */
    public int speak(final String text) {
        if (text == null || text.isEmpty()) {
            return -1;
        }
        final int task = ++generation;
        final SpeechSynthesizerListener l = listener;
        worker.submit(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                byte[] data = text.getBytes(StandardCharsets.UTF_8);
                l.onStartWorking(SpeechSynthesizer.this);
                l.onSpeechStart(SpeechSynthesizer.this);
                for (int i = 0; i < data.length; i += CHUNK) {
                    if (task != generation) {
                        l.onCancel(SpeechSynthesizer.this);
                        return;
                    }
                    byte[] part = Arrays.copyOfRange(data, i, Math.min(data.length, i + CHUNK));
                    l.onNewDataArrive(SpeechSynthesizer.this, part, i + CHUNK >= data.length);
                    l.onSpeechProgressChanged(SpeechSynthesizer.this, part, part.length);
                }
                l.onSynthesizeFinish(SpeechSynthesizer.this);
                l.onSpeechFinish(SpeechSynthesizer.this);
            }
        });
        return 0;
    }

    /** Stops the text being spoken; it reports onCancel. */
    public void cancel() {
        generation++;
    }
}
