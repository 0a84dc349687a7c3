/*
 * Immutable pair that keeps a request's interface id together with the callback that receives its
 * result.
 */
package callback;

/**
 * 请求的接口号与接收结果的回调。
 */
public class CallbackEnvelope {
    public final int interfaceId;
    public final ResultCallback callback;

    public CallbackEnvelope(int interfaceId, ResultCallback callback) {
        this.interfaceId = interfaceId;
        this.callback = callback;
    }
}
