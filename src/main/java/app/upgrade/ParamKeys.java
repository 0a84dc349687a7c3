/*
 * Constant key names for the upgrade request parameter map, shared by ParameterFiller and
 * ParameterHelper so both write the same names.
 */
package app.upgrade;

public interface ParamKeys {
    String versionCodeKey = "version_code";
    String networkTypeKey = "network_type";
    String bizIdKey = "biz_id";
    String modelKey = "model";
    String versionKey = "version";
    String sdkVersionKey = "sdk_version";
    String cityIdKey = "city_id";
    String imeiKey = "imei";
    String brandKey = "brand";
    String oidKey = "oid";
    String cpuAbiKey = "cpu_abi";
    String appNameKey = "app_name";
    String channelKey = "channel";
    String bizNameKey = "biz_name";
    String cpuKey = "cpu";
    /**
     * Set on every request by ParameterHelper.getParams to "1" or "0", not by the filler.
     */
    String immediatelyKey = "immediately";
    String uidKey = "uid";
    String osTypeKey = "os_type";
    String pixelsKey = "pixels";
    String osVersionKey = "os_version";
    String langKey = "lang";
    String googleKey = "google";
}
