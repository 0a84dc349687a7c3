package audio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Contracts for the PCM audio pipeline.
 */
public interface PcmStreamApi {

    /**
     * Starts and stops a PCM source.
     */
    interface Recorder {
        void start();
        void stop();
        boolean isRecording();
    }

    /**
     * Receives 16k PCM chunks and holds its provider.
     */
    interface Pcm16kSource {
        /**
         * length is passed separately from data, so read only that many bytes.
         */
        void onPcm16kFeed(byte[] data, int length);

        void setPcm16kProvider(ProviderHolder holder);
    }

    /**
     * Adds and removes 16k PCM sources.
     */
    interface ProviderHolder {
        void addProvider(Pcm16kSource provider);

        void removeProvider(Pcm16kSource provider);
    }

    /**
     * Consumer of PCM blocks.
     */
    interface PcmConsumer {
        void consume(byte[] data, int length);
    }

    /**
     * Registry for PCM consumers.
     */
    interface ProviderRegistry {
        void register(PcmConsumer consumer);

        void unregister(PcmConsumer consumer);
    }

    /**
     * Notified when a PCM file is ready.
     */
    interface FileSource {
        void onFileReady(File file);
    }

    /**
     * Temp and final file locations for PCM output.
     */
    interface FileTarget extends FileSource {
        /**
         * Never null, unlike getFinalFile, which may return null.
         */
        @NonNull
        File getTempFile();

        void setTempFile(File tempFile);

        @Nullable
        File getFinalFile();

        /**
         * Accepts null, so the result of getFinalFile can be passed straight in.
         */
        boolean deleteFile(@Nullable File file);
    }

    /**
     * Opens and closes a file target.
     */
    interface FileSink {
        void open(FileTarget target);
        void close();
    }

    /**
     * Holds the chunk listener.
     */
    interface ChunkListenerHolder {
        void setChunkListener(ChunkListener listener);
    }

    /**
     * Called with a PCM block.
     */
    interface ChunkListener {
        void onChunk(byte[] data, int length);
    }

    /**
     * Notified when the chunk dispatcher is ready.
     */
    interface ReadyListener {
        /**
         * Hands over a ChunkDispatcher.ChunkSource once the dispatcher can deliver chunks.
         */
        void onReady(ChunkDispatcher.ChunkSource dispatcher);
    }
}
