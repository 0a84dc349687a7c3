/*
 * Turns OkHttp event callbacks into stage timestamps on the CallContext tagged onto the call's
 * request. attachListener must run first: it creates the context and puts it into the request's
 * tags, so that CallContext.from(call) can find it. Each callback then calls getOrCreateTrace with
 * its stage id, which timestamps the current CallTrace and starts a new one when a stage repeats.
 * Some callbacks also store extra data, such as the failure, route, handshake or response code.
 */
package app.net;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltelin.driver.util.ServiceUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TracingEventListener {
    public static Field requestTagField;

    static {
        try {
            Field declaredField = Request.class.getDeclaredField("tags");
            declaredField.setAccessible(true);
            requestTagField = declaredField;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

    }

    /**
     * Without a tagged context this returns a fresh, unattached CallContext and records nothing.
     * Otherwise, a trace that already reached this stage is archived in traces and replaced by a
     * copy of its earlier stages, and the event is then timestamped on the current trace. For
     * example, a second CONNECT_START after stage 17 archives the trace and records 5 on its
     * successor.
     */
    public static CallContext getOrCreateTrace(Call call, int stageId) {
        CallContext tracker = CallContext.from(call);
        if (tracker == null) {
            tracker = new CallContext();
        } else {
            if (tracker.trace.hasReached(stageId)) {
                tracker.traces.add(tracker.trace);
                CallTrace callTrace = tracker.trace;
                callTrace.setParent(callTrace.copyUpTo(stageId));
                tracker.trace = tracker.trace.getParent();
            }
            tracker.trace.recordEvent(stageId, SystemClock.uptimeMillis());
        }
        return tracker;
    }

    public static void connectionAcquiredWithHost(@NonNull Call call, Connection connection, String url) {
        CallContext tracker = getOrCreateTrace(call, CallTrace.CONNECTION_ACQUIRED_WITH_HOST);
        if (connection != null) {
            tracker.trace.onConnectionAcquired(connection, tracker, url);
        }
    }

    public void requestHeadersStart(@NonNull Call call) {
        getOrCreateTrace(call, CallTrace.REQUEST_HEADERS_START);
    }

    public void responseFailed(@NonNull Call call, @NonNull IOException ioe) {
        CallContext tracker = getOrCreateTrace(call, CallTrace.RESPONSE_FAILED);
        tracker.trace.setFailure(ioe);
    }

    public void requestStart(@NonNull Call call) {
        CallContext tracker = getOrCreateTrace(call, CallTrace.REQUEST_START);
        if (tracker.request != null) {
            // Takes the request id from a header of the context's request and stores it on the
            // current trace; the id is null when the header is absent.
            tracker.currentTrace().setRequestId(tracker.request.header("didi-header-rid"));
        }
    }

    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress,
                           @NonNull Proxy proxy, @Nullable Protocol protocol) {
        getOrCreateTrace(call, CallTrace.CONNECT_END);
    }

    public void callCancel(@NonNull Call call) {
        CallContext tracker = CallContext.from(call);
        if (tracker != null) {
            tracker.cancel(call);
        }
    }

    public void attachListener(@NonNull Call call, EventListener originEventListener){
        if (requestTagField == null) {
            throw new RuntimeException("FirstInterceptor tagField reflect failed!");
        }

        try {
            CallContext tracker = new CallContext();
            tracker.setStartTime(SystemClock.uptimeMillis());
            tracker.setListener(originEventListener);
            // The rebuilt request's tags include the original ones plus this context. Copying that
            // map into the live request attaches the context without replacing the call's request.
            Request newReq = call.request().newBuilder().tag(CallContext.class, tracker).build();
            requestTagField.set(call.request(), requestTagField.get(newReq));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            throw new RuntimeException("FirstInterceptor tagField set failed!", e);
        }
    }

    public void dnsEnd(@NonNull Call call, @NonNull String domainName,
                       @NonNull List<InetAddress> inetAddressList) {
        CallContext tracker = getOrCreateTrace(call, CallTrace.DNS_END);
        // Checks only the first resolved address; the flag is set only when the reverse lookup
        // returns a name.
        if (inetAddressList.size() > 0) {
            InetAddress inetAddress = inetAddressList.get(0);
            if (ServiceUtils.getHostByAddress(inetAddress) != null) {
                String originalDomain = inetAddress.getHostName();
                String ipDomain = ServiceUtils.getHostByAddress(inetAddress);
                tracker.trace.setHostMatched(originalDomain.equals(ipDomain));
            }
        }
    }

    public void secureConnectStart(@NonNull Call call) {
        getOrCreateTrace(call, CallTrace.SECURE_CONNECT_START);
    }

    public void responseHeadersStart(@NonNull Call call) {
        getOrCreateTrace(call, CallTrace.RESPONSE_HEADERS_START);
    }

    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        // A failed call is also timestamped as CALL_END, so the timing JSON shows an end time for
        // failures as well.
        CallContext tracker = getOrCreateTrace(call, CallTrace.CALL_END);
        tracker.callFailed(call, ioe);
    }

    public void callStart(@NonNull Call call, @NonNull HttpUrl domainName) {
        getOrCreateTrace(call, CallTrace.CALL_START);
    }

    public void requestBodyEnd(@NonNull Call call, long byteCount) {
        CallContext tracker = getOrCreateTrace(call, CallTrace.REQUEST_BODY_END);
        // Besides the stage time, starts the trace's body time record from a second uptime
        // reading.
        tracker.trace.responseBodyStart(call, SystemClock.uptimeMillis());
    }

    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        CallContext tracker = getOrCreateTrace(call, CallTrace.RESPONSE_HEADERS_END);
        tracker.currentTrace().setResponse(response);
    }

    public void connectionAcquired(@NonNull Call call, @NonNull Connection connection) {
        getOrCreateTrace(call, CallTrace.CONNECTION_ACQUIRED);
    }

    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        getOrCreateTrace(call, CallTrace.REQUEST_HEADERS_END);
    }

    public void proxySelectEnd(@NonNull Call call,
                               @NonNull HttpUrl url,
                               @NonNull List<Proxy> proxies) {
        getOrCreateTrace(call, CallTrace.PROXY_SELECT_END);
    }

    public void responseBodyFailed(@NonNull Call call, @NonNull IOException ioe) {
        CallContext tracker = getOrCreateTrace(call, CallTrace.RESPONSE_BODY_FAILED);
        tracker.trace.setFailure(ioe);
    }

    public void callEnd(@NonNull Call call) {
        CallContext tracker = getOrCreateTrace(call, CallTrace.CALL_END);
        tracker.callEnd(call);
    }

    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        CallContext tracker = getOrCreateTrace(call, CallTrace.SECURE_CONNECT_END);
        if (handshake != null) {
            // The handshake is stored only when OkHttp supplies one.
            tracker.trace.setHandshake(handshake);
        }
    }

    public void proxySelectStart(@NonNull Call call, @NonNull String proxyHost) {
        CallContext tracker = getOrCreateTrace(call, CallTrace.PROXY_SELECT_START);
        // Keeps the proxy host on the context, not on the current trace, so it is not reset by a
        // new attempt.
        tracker.setProxyHost(proxyHost);
    }

    public void connectStart(@NonNull Call call) {
        getOrCreateTrace(call, CallTrace.CONNECT_START);
    }

    public void connectFailed(@NonNull Call call,
                              @NonNull InetSocketAddress socketAdress,
                              @NonNull Proxy proxy,
                              @Nullable Protocol protocol,
                              @NonNull IOException ioe) {
        CallContext tracker = getOrCreateTrace(call, CallTrace.CONNECT_FAILED);
        // Stores the route of the failed attempt, so that the trace of a failed connect still has
        // an address and proxy.
        tracker.trace.setFailure(ioe);
        tracker.trace.setRoute(socketAdress, proxy, protocol);
    }

    public void requestBodyStart(@NonNull Call call) {
        getOrCreateTrace(call, CallTrace.REQUEST_BODY_START);
    }

    public void responseBodyStart(@NonNull Call call) {
        getOrCreateTrace(call, CallTrace.RESPONSE_BODY_START);
    }
}
