/*
 * Builds and uploads one report per send call. The constructor keeps the ids, creates the uploader
 * from the config string, and reads the device fields once. send copies those cached values, the
 * event id and the JSON-encoded detail into a LogReportParams and passes it to the uploader.
 * sendCode, sendWithDetail and sendEvent all end in send.
 */
package app.logreport;

import android.content.Context;

import com.didi.greatwall.frame.report.LogReportParams;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.dfbasesdk.logupload2.fiftytwoxqxll_2;

import util.JsonUtil;

import java.util.HashMap;
import java.util.Map;

import device.DeviceInfo;

public class ReportSender {

    public final Context context;
    public String token;
    public final String greatId;
    public final String productKey;

    public final fiftytwoxqxll_2 uploader;

    public String model;
    public String clientOs;
    public String appVersion;
    public String userAgent;
    public String deviceId;

    public ReportSender(Context context, String token, String greatId, String productKey, String rescueConfig) {
        this.context = context;
        this.token = token;
        this.greatId = greatId;
        this.productKey = productKey;
        uploader = new fiftytwoxqxll_2(rescueConfig);
        uploader.fiftytwomanga(rescueConfig, false);
        // All device lookups share one try block. If one throws, that field and every later one
        // stay null, but the sender is still built and can send.
        try {
            model = DeviceInfo.getModel();
            clientOs = "Android " + DeviceInfo.getOsVersion(context);
            appVersion = DeviceInfo.getAppVersion(context);
            userAgent = String.format("Android/%s %s/%s", DeviceInfo.getOsVersion(context), DeviceInfo.getAppName(context), appVersion);
            deviceId = SystemUtil.getIMEI(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendCode(String event, int code) {
        HashMap<String, Object> detail = new HashMap<>();
        detail.put("code", code);
        sendWithDetail(event, detail);
    }

    public void send(String event, Map<String, Object> detail, Map<String, Object> unforgettable) {
        LogReportParams params = new LogReportParams();
        params.greatId = greatId;
        params.token = token;
        params.eventId = event;
        params.sdkVersion = "2.0.8.37";
        params.clientOS = clientOs;
        params.appVersion = appVersion;
        params.model = model;
        params.userAgent = userAgent;
        params.ddfp = deviceId;
        // Brand is read again on each send, unlike the other device fields cached in the
        // constructor.
        params.brand = DeviceInfo.getBrand();

        // A null detail becomes the empty JSON object, so eventDetail is never null.
        if (detail != null) {
            params.eventDetail = JsonUtil.toJson(detail);
        } else {
            params.eventDetail = "{}";
        }

        if (uploader != null) {
            uploader.fiftytwoiapzgqsqw(params);
        }
    }

    public void sendWithDetail(String event, Map<String, Object> detail) {
        send(event, detail, null);
    }

    public void sendEvent(String event) {
        sendWithDetail(event, null);
    }
}
