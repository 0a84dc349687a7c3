/*
 * Sits between OkHttp and two listeners for each call: each overridden EventListener callback goes
 * first to a delegate and then, for most callbacks, to a TracingEventListener recorder that each
 * instance creates for itself. ForwardingFactory builds one instance per Call and wraps whatever
 * its own wrapped factory returns, or a NoopEventListener when there is none. The on-prefixed
 * methods are not overrides; they reach the delegate by reflection through dispatchToDelegate,
 * using the name-to-Method table that is filled once when the class loads. connectionReleased,
 * dnsStart and responseBodyEnd go to the delegate only.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class ForwardingEventListener extends EventListener {
    /**
     * Keyed by bare method name, so if EventListener declares a name more than once, only the
     * Method put last stays in the table.
     */
    public static Map<String, Method> methodsByName;
    static {
        methodsByName = new HashMap<>();
        // getDeclaredMethods lists only methods declared on EventListener itself, including
        // non-public ones, and none that it inherits.
        for (Method declaredMethod : EventListener.class.getDeclaredMethods()) {
            methodsByName.put(declaredMethod.getName(), declaredMethod);
        }
    }
    public EventListener delegate;
    /**
     * The argument may be null, because ForwardingFactory passes null when it has no wrapped
     * factory.
     */
    public ForwardingEventListener(EventListener eventListener){

        // Replacing null with a NoopEventListener lets every forwarding method call delegate
        // without a null check; NoopEventListener overrides nothing, so the base EventListener
        // methods run.
        if(eventListener == null){
            eventListener = new NoopEventListener();
        }

        this.delegate = eventListener;
        // Each instance gets its own recorder, and ForwardingFactory makes one instance per Call,
        // so each call's recorded events stay apart from other calls.
        recorder = new TracingEventListener();
    }

    public TracingEventListener recorder;
    @Override
    public void callEnd(@NonNull Call call) {
        delegate.callEnd(call);
        recorder.callEnd(call);
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        delegate.callFailed(call ,ioe);
        recorder.callFailed(call, ioe);
    }

    @Override
    public void callStart(@NonNull Call call) {
        delegate.callStart(call);
        // The recorder is handed this listener for the call before it records the start event
        // along with the request URL.
        recorder.attachListener(call, this);
        recorder.callStart(call, call.request().url());
    }

    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol) {
        delegate.connectEnd(call, inetSocketAddress, proxy, protocol);
        recorder.connectEnd(call, inetSocketAddress, proxy, protocol);
    }

    @Override
    public void connectFailed(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol, @NonNull IOException ioe) {
        delegate.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        recorder.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
    }

    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress, @NonNull Proxy proxy) {
        delegate.connectStart(call, inetSocketAddress, proxy);
        // Only the call reaches the recorder here; the address and proxy go to the delegate alone.
        recorder.connectStart(call);
    }

    @Override
    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        delegate.connectionAcquired( call, connection );
        recorder.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(@NonNull Call call, @NonNull Connection connection) {
        // Not passed to the recorder; only the delegate sees connection releases.
        delegate.connectionReleased(call, connection);
    }

    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName, @NonNull List<InetAddress> inetAddressList) {
        delegate.dnsEnd(call, domainName, inetAddressList);
        recorder.dnsEnd(call, domainName, inetAddressList);
    }

    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        delegate.dnsStart(call, domainName);
    }

    /**
     * The string given to dispatchToDelegate is the EventListener method name without the "on"
     * prefix, e.g. onCanceled dispatches "canceled".
     */
    public void onCanceled(@NonNull Call call) {
        dispatchToDelegate("canceled", call);
        recorder.callCancel(call);
    }

    public void onCacheMiss(@NonNull Call call) {
        dispatchToDelegate("cacheMiss", call);
    }

    public void onCacheHit(@NonNull Call call, @NonNull Response response) {
        dispatchToDelegate("cacheHit", call, response);
    }

    public void onSatisfactionFailure(@NonNull Call call, @NonNull Response response) {
        dispatchToDelegate("satisfactionFailure", call, response);
    }

    public void onProxySelectEnd(@NonNull Call call, @NonNull HttpUrl url, @NonNull List<Proxy> proxies) {
        dispatchToDelegate("proxySelectEnd", call, url, proxies);
        recorder.proxySelectEnd(call,url,proxies);
    }

    public void onCacheConditionalHit(@NonNull Call call, @NonNull Response response) {
        dispatchToDelegate("cacheConditionalHit", call, response);
    }

    public void onProxySelectStart(@NonNull Call call, @NonNull HttpUrl url) {
        dispatchToDelegate("proxySelectStart", call, url);
        // The recorder gets only the host part of the URL, not the full HttpUrl.
        recorder.proxySelectStart(call, url.host());
    }

    /**
     * Invokes the EventListener method with the given name on the delegate via reflection.
     */
    public void dispatchToDelegate(String methodName,Object... args){
        // With a NoopEventListener there is nothing to call, so the reflective lookup and invoke
        // are skipped.
        if (this.delegate instanceof NoopEventListener){
            return;
        }
        try {
            Method declaredMethod = methodsByName.get(methodName);
            // A name that EventListener does not declare finds no Method, and the event is dropped
            // for the delegate without any error.
            if (declaredMethod != null){
                // args must match the Method's parameters in count, order and type; a mismatch
                // raises IllegalArgumentException, which is not caught here.
                declaredMethod.invoke(this.delegate, args);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // Unwrapping rethrows runtime exceptions and errors from the delegate as if it had
            // been called directly; only a checked cause is printed and swallowed.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            e.printStackTrace();
        }
    }

    @Override
    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        delegate.requestBodyEnd(call, byteCount);
        recorder.requestBodyEnd(call, byteCount);
    }

    @Override
    public void requestBodyStart(@NonNull Call call) {
        delegate.requestBodyStart(call);
        recorder.requestBodyStart(call);
    }

    @Override
    public void requestFailed(@NonNull Call call, @NonNull IOException ioe) {
        dispatchToDelegate("requestFailed", call, ioe);
        // The recorder logs request failures through its responseFailed method, the same entry
        // point that responseFailed below uses.
        recorder.responseFailed(call, ioe);
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        delegate.requestHeadersEnd(call, request);
        recorder.requestHeadersEnd(call, request);
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        delegate.requestHeadersStart(call);
        recorder.requestHeadersStart(call);
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long bytesRead) {
        delegate.responseBodyEnd(call, bytesRead);
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        delegate.responseBodyStart(call);
        recorder.responseBodyStart(call);
    }

    @Override
    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        dispatchToDelegate("responseFailed", call, ioe);
        recorder.responseFailed(call, ioe);
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        delegate.responseHeadersEnd(call, response);
        recorder.responseHeadersEnd(call, response);
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        delegate.responseHeadersStart(call);
        recorder.responseHeadersStart(call);
    }

    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        delegate.secureConnectEnd(call, handshake);
        recorder.secureConnectEnd(call,handshake);
    }

    @Override
    public void secureConnectStart(@NonNull Call call) {
        delegate.secureConnectStart(call);
        recorder.secureConnectStart(call);
    }

    /**
     * Empty concrete subclass that gives the base no-op behaviour; dispatchToDelegate checks for
     * this type to skip reflection.
     */
    public static class NoopEventListener extends EventListener{

    }

    public static class ForwardingFactory implements EventListener.Factory{
        public EventListener.Factory delegateFactory;
        public ForwardingFactory(EventListener.Factory factory){
            this.delegateFactory = factory;
        }
        @NonNull
        @Override
        public EventListener create(@NonNull Call call) {
            // A null wrapped factory gives a null delegate, which the constructor turns into a
            // NoopEventListener; otherwise the wrapped factory creates the delegate for this same
            // call.
            return new ForwardingEventListener(this.delegateFactory == null? null: this.delegateFactory.create(call));
        }
    }

}
