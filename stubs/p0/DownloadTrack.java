package p0;

import com.didi.crossplatform.track.model.EngineItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q0.TrackParams;

/**
 * Stands in for the cross-platform tracking SDK's download track: records each report (indicator,
 * result and parameters) with the track's common parameters.
 */
public class DownloadTrack {

    /** One recorded report. */
    public static final class Report {
        public final EngineItem.CommonIndicator indicator;
        public final boolean success;
        public final String errorMsg;
        public final int errorCode;
        public final Map<String, Object> params;

        Report(EngineItem.CommonIndicator indicator, boolean success, String errorMsg, int errorCode,
               Map<String, Object> params) {
            this.indicator = indicator;
            this.success = success;
            this.errorMsg = errorMsg;
            this.errorCode = errorCode;
            this.params = params == null ? new HashMap<>() : new HashMap<>(params);
        }
    }

    public final TrackParams params;
    private final List<Report> reports = Collections.synchronizedList(new ArrayList<>());

    public DownloadTrack(TrackParams params) {
        this.params = params;
    }

    public void reportSuccess(EngineItem.CommonIndicator indicator, Map<String, Object> params) {
        reports.add(new Report(indicator, true, "", 0, params));
    }

    public void reportResult(EngineItem.CommonIndicator indicator, boolean success, String errorMsg,
                             int errorCode, Map<String, Object> params) {
        reports.add(new Report(indicator, success, errorMsg, errorCode, params));
    }

    public List<Report> getReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }
}
