/*
 * Singleton entry point for event reporting: callers get the shared instance, call init once to
 * build a ReportSender from the config, and init then sends the init event right away. Every
 * report variant ends in report, which hands the event to that sender; before init the reporter is
 * null, so the null guard drops the event.
 */
package app.logreport;

import android.content.Context;
import android.util.Log;

import util.Preconditions;

import java.util.HashMap;
import java.util.Map;

import setup.ReporterInit;
import env.ExecutorProvider;
import config.ReporterConfig;

public class LogReporter {

    /**
     * Stays null until init runs; report checks it on every call.
     */
    public ReportSender reporter;

    public static LogReporter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void report(String event, Map<String, Object> detail, Map<String, Object> unforgettable) {
        Preconditions.check(reporter != null, "logReporter==null!!!");
        if (reporter != null) {
            reporter.send(event, detail, unforgettable);
        }
    }

    public void reportWithDetail(String event, Map<String, Object> detail) {
        report(event, detail, null);
    }

    public void reportEvent(String event) {
        report(event, null, null);
    }

    /**
     * Wraps the int under the key "code", so reportCode("5", 3) sends the detail {code=3}.
     */
    public void reportCode(String event, int code) {
        HashMap<String, Object> detail = new HashMap<>();
        detail.put("code", code);
        report(event, detail, null);
    }

    public void init(Context context, ReporterConfig config) {
        ReporterInit.init(context);
        // The sender must exist before reportReady, or the init event would be dropped by the null
        // guard in report.
        reporter = new ReportSender(context, config.getToken(), config.getGreatId(), config.getProductKey(), ExecutorProvider.getUploadConfig());
        reportReady();
    }

    public void reportException(Exception e) {
        HashMap<String, Object> detail = new HashMap<>();
        detail.put("desc", e.getMessage());
        detail.put("st", Log.getStackTraceString(e));
        // Message and stack trace are the event detail.
        report(ReportCode.CODE_NEG_110, detail, null);
    }

    public final void reportReady() {
        report(ReportCode.CODE_INIT, null, null);
    }

    // Holds the lazily created singleton instance.
    public static final class InstanceHolder {
        public static final LogReporter INSTANCE = new LogReporter();
    }

}
