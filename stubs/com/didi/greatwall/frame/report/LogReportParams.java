// Stand-in for the maker's verification SDK report record: the fields of one uploaded event.
package com.didi.greatwall.frame.report;

public class LogReportParams {
    public String greatId;
    public String token;
    public String eventId;
    public String sdkVersion;
    public String clientOS;
    public String appVersion;
    public String model;
    public String userAgent;
    public String ddfp;
    public String brand;
    public String eventDetail;
}
