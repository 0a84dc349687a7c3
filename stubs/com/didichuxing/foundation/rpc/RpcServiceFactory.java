// Stands in for the maker's RPC SDK service factory (com.didichuxing.foundation.rpc.RpcServiceFactory):
// turns an annotated RpcService interface into a proxy that really sends HTTP requests with OkHttp.
// URL = base url + interface @Path + method @Path; @QueryParameter("") maps (or named values) go to
// the query; the @BodyParameter value is written by the @Serialization class and the method is
// POST (GET without a body). @Interception classes may change the request. The response body is
// read by the @Deserialization class into the Callback's type and delivered on the main thread for
// @TargetThread(MAIN), else on the worker thread; transport failures and non-2xx codes go to
// onFailure. Both factory method names callers use are offered.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.net.rpc.http.fiftytwogalov_2;
import com.didichuxing.foundation.net.rpc.http.fiftytwogybzltxi_2;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RpcServiceFactory {
    private static final fiftytwogybzltxi_2 HTTP = new fiftytwogybzltxi_2();

    private final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context;
    }

    /** The HTTP client for a scheme ("http"/"https"); one shared client serves both. */
    public Object fiftytwojmdzepif(String scheme) {
        return HTTP;
    }

    public <T extends RpcService> T fiftytwocfknkh(Class<T> service, String baseUrl) {
        return newRpcService(service, baseUrl);
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T newRpcService(final Class<T> service, final String baseUrl) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return service.getName() + "@rpc(" + baseUrl + ")";
                        }
                    }
                    invoke(service, baseUrl, method, args == null ? new Object[0] : args);
                    return null;
                });
    }

    private void invoke(Class<?> service, String baseUrl, Method method, Object[] args) {
        Annotation[][] paramAnnotations = method.getParameterAnnotations();
        Type[] paramTypes = method.getGenericParameterTypes();
        RpcService.Callback<Object> callback = null;
        Type resultType = Object.class;
        ThreadType thread = ThreadType.WORKER;
        TargetThread methodThread = method.getAnnotation(TargetThread.class);
        if (methodThread != null) {
            thread = methodThread.value();
        }
        HttpUrl.Builder url = HttpUrl.get(baseUrl + path(service.getAnnotation(Path.class))
                + path(method.getAnnotation(Path.class))).newBuilder();
        Object body = null;
        boolean hasBody = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof RpcService.Callback) {
                callback = castCallback(args[i]);
                if (paramTypes[i] instanceof ParameterizedType) {
                    resultType = ((ParameterizedType) paramTypes[i]).getActualTypeArguments()[0];
                }
                for (Annotation a : paramAnnotations[i]) {
                    if (a instanceof TargetThread) {
                        thread = ((TargetThread) a).value();
                    }
                }
                continue;
            }
            for (Annotation a : paramAnnotations[i]) {
                if (a instanceof QueryParameter) {
                    addQuery(url, ((QueryParameter) a).value(), args[i]);
                } else if (a instanceof BodyParameter) {
                    hasBody = true;
                    body = args[i];
                }
            }
        }
        RpcRequest request = new RpcRequest();
        try {
            RpcSerializer serializer = (RpcSerializer) newInstance(method, Serialization.class, fiftytwogalov_2.class);
            request.method = hasBody ? "POST" : "GET";
            request.url = url.build().toString();
            if (hasBody) {
                request.contentType = serializer.contentType();
                request.body = serializer.serialize(body);
            }
            for (Class<?> c : interceptors(service, method)) {
                Object interceptor = c.getDeclaredConstructor().newInstance();
                if (interceptor instanceof RpcInterceptor) {
                    ((RpcInterceptor) interceptor).intercept(request);
                }
            }
        } catch (Exception e) {
            deliverFailure(callback, thread, e instanceof IOException ? (IOException) e : new IOException(e));
            return;
        }
        final RpcDeserializer deserializer;
        try {
            deserializer = (RpcDeserializer) newInstance(method, Deserialization.class, GsonDeserializer.class);
        } catch (Exception e) {
            deliverFailure(callback, thread, new IOException(e));
            return;
        }
        Request.Builder builder = new Request.Builder().url(request.url).tag(request.tag);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if ("POST".equals(request.method)) {
            builder.post(RequestBody.create(MediaType.parse(request.contentType), request.body));
        }
        fiftytwogybzltxi_2 http = HTTP;
        Timeout timeout = method.getAnnotation(Timeout.class) != null
                ? method.getAnnotation(Timeout.class) : service.getAnnotation(Timeout.class);
        if (timeout != null) {
            http = HTTP.withTimeouts(timeout.connectTimeout(), timeout.readTimeout(), timeout.writeTimeout());
        }
        final RpcService.Callback<Object> cb = callback;
        final ThreadType target = thread;
        final Type type = resultType;
        http.okHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(cb, target, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        deliverFailure(cb, target, new IOException("http " + response.code()));
                        return;
                    }
                    Object result = deserializer.deserialize(responseBody == null ? new byte[0] : responseBody.bytes(), type);
                    deliver(target, () -> {
                        if (cb != null) {
                            cb.onSuccess(result);
                        }
                    });
                } catch (IOException e) {
                    deliverFailure(cb, target, e);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static RpcService.Callback<Object> castCallback(Object o) {
        return (RpcService.Callback<Object>) o;
    }

    private static String path(Path path) {
        return path == null ? "" : path.value();
    }

    private static void addQuery(HttpUrl.Builder url, String name, Object value) {
        if (value == null) {
            return;
        }
        if (name.isEmpty() && value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                url.addQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        } else if (!name.isEmpty()) {
            url.addQueryParameter(name, String.valueOf(value));
        }
    }

    private static Object newInstance(Method method, Class<? extends Annotation> kind, Class<?> fallback) throws Exception {
        Class<?> c = fallback;
        Annotation a = method.getAnnotation(kind);
        if (a instanceof Serialization) {
            c = ((Serialization) a).value();
        } else if (a instanceof Deserialization) {
            c = ((Deserialization) a).value();
        }
        return c.getDeclaredConstructor().newInstance();
    }

    private static List<Class<?>> interceptors(Class<?> service, Method method) {
        List<Class<?>> list = new ArrayList<>();
        Interception onType = service.getAnnotation(Interception.class);
        if (onType != null) {
            list.addAll(java.util.Arrays.asList(onType.value()));
        }
        Interception onMethod = method.getAnnotation(Interception.class);
        if (onMethod != null) {
            list.addAll(java.util.Arrays.asList(onMethod.value()));
        }
        return list;
    }

    private static void deliverFailure(RpcService.Callback<Object> cb, ThreadType thread, IOException e) {
        if (cb != null) {
            deliver(thread, () -> cb.onFailure(e));
        }
    }

    private static void deliver(ThreadType thread, Runnable action) {
        if (thread == ThreadType.MAIN) {
            new Handler(Looper.getMainLooper()).post(action);
        } else {
            action.run();
        }
    }
}
