// Stands in for the maker's pay SDK verify result callback (com.kf.universal.open.callback.VerifyCallback).
package com.kf.universal.open.callback;

public interface VerifyCallback {
    void onSuccess(int channelId, String authCode);

    void onFail(int channelId, int errorCode);
}
