/*
 * Callbacks for an operation's start, success, failure, cancel and finish.
 */
package app.listener;

import java.util.Map;

/**
 * 周期回调
 */
public interface LifecycleCallback {

    void onStart();

    void onSuccess(Map event);

    void onFailure(Map event);

    void onCancel();

    void onFinish();
}
