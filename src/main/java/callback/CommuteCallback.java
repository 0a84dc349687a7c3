/*
 * Generic result callback: onSuccess with the parsed value, or onFail with the I/O error.
 */
package callback;

import java.io.IOException;

/**
 * 通勤信息请求回调，在主线程回调
 */
public interface CommuteCallback<T> {

    void onSuccess(T result);

    void onFail(IOException e);
}
