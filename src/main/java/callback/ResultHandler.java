/*
 * Receives a non-null result wrapping raw bytes, or the throwable on failure.
 */
package callback;

import androidx.annotation.NonNull;

public interface ResultHandler {
    class Result2 {
        public byte[]data;
    }
    void onSuccess(@NonNull Result2 rpcResponse);
    void onError(Throwable throwable);
}
