/*
 * Two-way outcome of signing: onSuccess, or onFailure with a numeric code and a message.
 */
package callback;

/**
 * 签约结果回调。
 */
public interface SignResultCallback {
    void onSuccess();

    void onFailure(int errCode, String errMsg);
}
