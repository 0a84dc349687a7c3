package app.net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Tracing state of one OkHttp call, carried as the CallContext tag of the call's request: the
 * current attempt's trace, the archived traces of earlier attempts and the interceptors hooked in.
 */
public class CallContext {

    public CallTrace trace;
    public final List<CallTrace> traces = new ArrayList<>();
    public final List<Interceptor> interceptors = new ArrayList<>();
    public Request request;
    public long startTime;
    public EventListener listener;
    public String proxyHost;
    public boolean canceled;
    public boolean finished;
    public IOException failure;

    public CallContext() {
        trace = new CallTrace(this);
    }

    /**
     * The context attached to the call's request, or null when none is attached.
     */
    public static CallContext from(Call call) {
        if (call == null) {
            return null;
        }
        Request request = call.request();
        CallContext context = request.tag(CallContext.class);
        if (context != null && context.request == null) {
            context.request = request;
        }
        return context;
    }

    public CallTrace currentTrace() {
        return trace;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        trace.setRootTime(startTime);
    }

    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    public void setProxyHost(String proxyHost) {
        this.proxyHost = proxyHost;
    }

    public void cancel(Call call) {
        canceled = true;
    }

    public void callEnd(Call call) {
        finished = true;
    }

    public void callFailed(Call call, IOException ioe) {
        failure = ioe;
        trace.setFailure(ioe);
        finished = true;
    }

    /** The current attempt's stage offsets from the call's start, see CallTrace.toTimingJson. */
    public String toTimingJson() {
        return trace.toTimingJson(startTime);
    }
}
