/*
 * Delivers a response with code, message and bytes, or hands over a TransferListener.
 */
package callback;

import transfer.TransferListener;

public interface DownloadCallback {
    class Response2 {
        /**
         * Defaults to -2 when not assigned.
         */
        public int code=-2;
        public String message;
        public byte[]data;
    }

    void onSuccess(Response2 response);
    void onRequest(TransferListener listener);

}
