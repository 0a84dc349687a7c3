// Stands in for the face-verification SDK's HTTP callback (com.didichuxing.diface.utils.http.AbsHttpCallback).
package com.didichuxing.diface.utils.http;

public abstract class AbsHttpCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onFailed(int code, String message);
}
