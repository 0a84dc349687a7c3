// Stands in for the hybrid web SDK's JS callback (bridge.JsCallback): answers a JS call with arguments.
package bridge;

public interface JsCallback {
    void onCallBack(Object... args);
}
