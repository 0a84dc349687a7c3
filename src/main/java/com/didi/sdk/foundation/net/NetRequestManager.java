package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求：按 NetParam 发出 GET（参数在 query）或 POST（表单）请求，把 JSON 响应解析成回调声明的类型。
 * 传输失败或非 2xx 走 onReceiveError；返回可取消的 Call。
 */
public final class NetRequestManager {

    private static final NetRequestManager INSTANCE = new NetRequestManager();
    private static final Gson GSON = new Gson();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NetRequestManager() {
    }

    public static NetRequestManager getInstance() {
        return INSTANCE;
    }

    public <T> Object request(NetParam param, NetRequestCallback<T> callback) {
        HttpUrl url = HttpUrl.get(param.url());
        Request.Builder builder = new Request.Builder();
        if (param.requestType == NetRequestType.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : param.params.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            builder.url(url).post(form.build());
        } else {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, Object> e : param.params.entrySet()) {
                query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            builder.url(query.build());
        }
        final String tag = param.path;
        final Type type = responseType(callback);
        Call call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(param, callback, tag, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        deliverError(param, callback, tag, response.code(), response.message());
                        return;
                    }
                    T result = GSON.fromJson(body.string(), type);
                    deliver(param, () -> {
                        if (callback != null) {
                            callback.onReceiveResponse(tag, result);
                        }
                    });
                } catch (Exception e) {
                    deliverError(param, callback, tag, -1, e.getMessage());
                }
            }
        });
        return call;
    }

    public void cancel(Object request) {
        if (request instanceof Call) {
            ((Call) request).cancel();
        }
    }

    private <T> void deliverError(NetParam param, NetRequestCallback<T> callback, String tag, int errno, String msg) {
        BaseNetResponse error = new BaseNetResponse();
        error.errno = errno;
        error.errmsg = msg;
        deliver(param, () -> {
            if (callback != null) {
                callback.onReceiveError(tag, error);
            }
        });
    }

    private void deliver(NetParam param, Runnable runnable) {
        if (param.threadType == ThreadType.MAIN) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /** 回调实现类上声明的 NetRequestCallback 类型参数；取不到时按 BaseNetResponse 解析 */
    private static Type responseType(Object callback) {
        if (callback != null) {
            for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Type t : c.getGenericInterfaces()) {
                    if (t instanceof ParameterizedType
                            && ((ParameterizedType) t).getRawType() == NetRequestCallback.class) {
                        return ((ParameterizedType) t).getActualTypeArguments()[0];
                    }
                }
            }
        }
        return BaseNetResponse.class;
    }
}
