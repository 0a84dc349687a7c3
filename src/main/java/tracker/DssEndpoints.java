/*
 * String identifiers for the remote calls the tracker makes, held as implicitly public static
 * final interface constants and grouped by their lj.dss.d, pf.dss, kop and dss.xuanwu.b prefixes.
 */
package tracker;

public interface DssEndpoints {
    String rideSafePoints = "lj.dss.d.rideSafePoints";
    String rideSafeCall = "lj.dss.d.rideSafeCall";

    String heartbeat = "pf.dss.heatbeat";
    String heartbeatWithImu = "pf.dss.heartbeatWithIMU";
    String endDistraction = "pf.dss.endDistraction";
    String startDistraction = "pf.dss.startDistraction";
    String reportCollision = "pf.dss.reportCollision";
    String startJourney = "pf.dss.startJourney";
    String endJourney = "pf.dss.endJourney";
    String getRuleInfo = "pf.dss.getRuleInfo";
    String uploadRiskInfo = "pf.dss.uploadRiskInfo";
    String reportRiskBehavior = "pf.dss.reportRiskBehavior";
    String reportDrivingRisk = "pf.dss.reportDrivingRisk";
    String reportSuddenInfo = "pf.dss.reportSuddenInfo";
    String distractionExempt = "pf.dss.distractionExempt";
    String kopTime = "kop.time";

    /**
     * These two use the dss.xuanwu.b prefix, unlike reportDriverInfo below, which shares the
     * pf.dss prefix.
     */
    String drivingWarnDataByLocation = "dss.xuanwu.b.getDrivingWarnDataByLocation";
    String reportBumpAlert = "dss.xuanwu.b.reportBumpAlert";
    String reportDriverInfo = "pf.dss.reportDriverInfo";
}
