/*
 * Forwards both RpcService.Callback methods unchanged to abstract handleSuccess and handleFailure,
 * which subclasses implement.
 */
package app.map.poi;

import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

/**
 * 适配RpcService.Callback
 */
public abstract class RpcCallbackAdapter<T> implements RpcService.Callback<T> {

    @Override
    public void onFailure(IOException e) {
        handleFailure(e);
    }

    @Override
    public void onSuccess(T rs) {
        handleSuccess(rs);
    }

    public abstract void handleSuccess(T rs);

    public abstract void handleFailure(IOException e);
}
