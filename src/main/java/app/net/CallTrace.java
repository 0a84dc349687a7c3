/*
 * Records the timing and outcome of one attempt of an OkHttp call: TracingEventListener stores an
 * uptime timestamp per stage id in eventTimes, and lastEventIndex holds the latest stage. When a
 * stage arrives that this trace has already passed, copyUpTo starts a successor trace that keeps
 * the earlier timestamps, and the tracker switches to it. The trace also collects the route, TLS
 * handshake, failure, response code and request id. toTimingJson turns the timestamps into offsets
 * from the call start.
 */
package app.net;

import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltelin.driver.util.ServiceUtils;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Response;

import org.json.JSONArray;

import tracedata.BodyTimeRecord;
import tracedata.ConnectTimeRecord;
import tracedata.HandshakeInfo;
import tracedata.RouteInfo;

public class CallTrace {

    /**
     * Stage ids double as order: hasReached compares them numerically, and toTimingJson writes ids
     * 1 to CALL_END by value, not in declaration order.
     */
    public static final int ROOT_TIME = 0;
    public static final int CALL_START = 1;
    public static final int PROXY_SELECT_END = 3;
    public static final int PROXY_SELECT_START = 2;
    public static final int DNS_END = 4;
    public static final int CONNECT_START = 5;
    public static final int SECURE_CONNECT_START = 6;
    public static final int SECURE_CONNECT_END = 7;
    public static final int CONNECT_END = 8;
    public static final int CONNECTION_ACQUIRED = 9;
    public static final int CONNECTION_ACQUIRED_WITH_HOST = 10;
    public static final int REQUEST_START = 11;
    public static final int REQUEST_HEADERS_END = 13;
    public static final int REQUEST_HEADERS_START = 12;
    public static final int REQUEST_BODY_START = 14;
    public static final int RESPONSE_HEADERS_START = 16;
    public static final int RESPONSE_HEADERS_END = 17;
    public static final int RESPONSE_BODY_START = 18;
    public static final int REQUEST_BODY_END = 15;
    public static final int CALL_END = 19;

    /**
     * Failure stages lie above CALL_END, so toTimingJson never writes them, and reaching one makes
     * every later stage count as already passed.
     */
    public static final int CONNECT_FAILED = 20;
    public static final int RESPONSE_FAILED = 21;
    public static final int RESPONSE_BODY_FAILED = 22;

    /**
     * Set by the tracker to the successor built by copyUpTo, which then becomes the current trace.
     */
    public CallTrace parent = null;
    public boolean hostMatched = false;
    /**
     * Stage id to SystemClock uptime millis; -1 marks a stage that copyUpTo carried over without a
     * recorded time.
     */
    public final Map<Integer, Long> eventTimes = new HashMap<>();
    /**
     * The stage recorded last, not the highest one, because recordEvent overwrites it on every
     * event.
     */
    public int lastEventIndex = 0;
    public CallContext tracker;
    public BodyTimeRecord bodyTime;
    public ConnectTimeRecord connectTimeRecord;
    public RouteInfo route;
    public HandshakeInfo handshake;
    public IOException failure;
    public String requestId;
    public int responseCode;

    public CallTrace(CallContext context) {
        this.tracker = context;
    }

    public boolean isHostMatched() {
        return hostMatched;
    }

    public void connectStart(@NonNull Call call, long time) {
        connectTimeRecord = new ConnectTimeRecord(time);
    }

    public void responseBodyStart(@NonNull Call call, long time) {
        bodyTime = new BodyTimeRecord(time);
    }

    @NonNull
    public RouteInfo getConnectTimeRecord() {
        return route == null ? new RouteInfo(null, null, null) : route;
    }

    public void setRoute(@NonNull InetSocketAddress socketAddress, @NonNull Proxy proxy,
                         @Nullable Protocol protocol) {
        route = new RouteInfo(proxy, protocol, socketAddress.getAddress());
    }

    public void setRootTime(long time) {
        eventTimes.put(ROOT_TIME, time);
    }

    public Map<Integer, Long> getEventTimes() {
        return eventTimes;
    }


    public int getLastEventIndex() {
        return lastEventIndex;
    }

    /**
     * Overwrites any earlier time for the same stage and moves lastEventIndex to this stage, even
     * if it is lower.
     */
    public void recordEvent(int stageId, long time) {
        eventTimes.put(stageId, time);
        this.lastEventIndex = stageId;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setFailure(@NonNull IOException failure) {
        this.failure = failure;
    }

    @Nullable
    public String getRequestId() {
        return requestId;
    }

    public void setResponse(Response response) {
        responseCode = response.code();
    }

    public void setHostMatched(boolean hostMatched) {
        this.hostMatched = hostMatched;
    }


    public void onConnectionAcquired(@NonNull Connection connection, @NonNull CallContext tracker, String url) {
        Map<Integer, Long> times = eventTimes;
        Long startTime = times.get(SECURE_CONNECT_START);
        // Without a TLS start time the connection counts as reused, because no new handshake was
        // timed in this attempt.
        boolean reused = startTime == null || startTime == -1;
        if (!reused && tracker.traces.size() > 0) {
            List<CallTrace> callTraces = tracker.traces;
            Long secureConnectStart = callTraces.get(callTraces.size() - 1).getEventTimes().get(SECURE_CONNECT_START);
            // An equal start time means copyUpTo carried it over from the archived attempt. For
            // example, a TLS start at 1000 is copied into the next trace, so that trace also holds
            // 1000 and is marked reused.
            reused = secureConnectStart != null && secureConnectStart != -1 && secureConnectStart.equals(startTime);
        }
        route = new RouteInfo(connection, reused);

        try {
            // Sets hostMatched only when the URL differs from the address's host name and that
            // name equals the reverse lookup from ServiceUtils. Any exception leaves the flag
            // unchanged.
            if (!hostMatched && route.address != null) {
                String originalDomain = route.address.getHostName();
                String ipDomain = ServiceUtils.getHostByAddress(route.address);
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(originalDomain)
                        && !TextUtils.isEmpty(ipDomain)
                        && !url.equals(originalDomain)
                        && originalDomain.equals(ipDomain)) {
                    hostMatched = true;
                }
            }
        } catch (Exception e) {

        }
    }

    @Nullable
    public IOException getFailure() {
        return failure;
    }

    /**
     * The -1 default is built fresh on each call and never stored, so it does not count as a
     * recorded connect.
     */
    @NonNull
    public ConnectTimeRecord getConnectTimeRecordOrDefault() {
        return connectTimeRecord == null ? new ConnectTimeRecord(-1) : connectTimeRecord;
    }

    /**
     * Produces 20 entries: the raw callStart, then one per stage 1 to 19. For example, CALL_START
     * at 1050 with callStart 1000 gives normalizeDuration(50), and a missing stage gives -1.
     */
    public String toTimingJson(long callStart) {
        JSONArray json = new JSONArray();
        json.put(callStart);
        for (int index = 1; index <= CALL_END; index += 1) {
            Long time = eventTimes.get(index);
            if (time != null) {
                json.put(com.didiglobal.rabbit.stat.StatUtils.normalizeDuration(time - callStart));
            } else {
                json.put(-1L);
            }
        }
        return json.toString();
    }

    public void setHandshake(@NonNull Handshake handshake) {
        this.handshake = new HandshakeInfo(handshake);
    }

    public void reset() {

    }

    public void setParent(CallTrace callTrace) {
        this.parent = callTrace;
    }

    public CallTrace getParent() {
        return this.parent;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public HandshakeInfo getHandshake() {
        return handshake;
    }

    /**
     * Copies stages 0 to stageId-1 and fills gaps with -1. For example, copyUpTo(5) keeps stages 0
     * to 4. The copy's lastEventIndex stays 0, so the stage recorded next starts it over.
     */
    public CallTrace copyUpTo(int stageId) {
        CallTrace callTrace = new CallTrace(tracker);
        for (int index = 0; index < stageId; index++) {
            Long v = eventTimes.get(index);
            if (v == null) {
                v = -1L;
            }
            callTrace.eventTimes.put(index, v);
        }
        return callTrace;
    }

    /**
     * Numeric check. With RESPONSE_HEADERS_END (17) recorded last, a CONNECT_START (5) counts as
     * reached and makes the tracker start a new trace.
     */
    public boolean hasReached(int stageId) {
        return lastEventIndex >= stageId;
    }

    /**
     * An empty record is returned without being stored when no response body start was recorded.
     */
    @NonNull
    public BodyTimeRecord getBodyTime() {
        return bodyTime == null ? new BodyTimeRecord() : bodyTime;
    }

    /**
     * Source-only annotation for lint checks on stage id parameters; it does no checking at run
     * time.
     */
    @IntDef({ROOT_TIME, CALL_START, PROXY_SELECT_END, PROXY_SELECT_START, DNS_END, CONNECT_START,
            SECURE_CONNECT_START, SECURE_CONNECT_END, CONNECT_END, CONNECTION_ACQUIRED,
            CONNECTION_ACQUIRED_WITH_HOST,
            REQUEST_START, REQUEST_HEADERS_END, REQUEST_HEADERS_START, REQUEST_BODY_START, RESPONSE_HEADERS_START,
            RESPONSE_HEADERS_END, RESPONSE_BODY_START, REQUEST_BODY_END, CALL_END, CONNECT_FAILED,
            RESPONSE_FAILED, RESPONSE_BODY_FAILED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StageId {
    }
}
