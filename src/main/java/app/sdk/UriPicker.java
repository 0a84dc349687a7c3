package app.sdk;

import android.net.Uri;

/**
 * Abstraction that delivers a Uri to a callback.
 */
public interface UriPicker {
    /**
     * A callback can be given per call here, or set in advance through setCallback.
     */
    void pickFile(int requestCode, UriCallback callback);

    void setCallback(UriCallback callback);

    interface UriCallback {
        void onUriPicked(Uri uri);
    }
}
