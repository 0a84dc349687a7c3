/*
 * Holds the request parameters for a driver order as mutable public fields, filled by one of three
 * constructors and read or changed through getters and setters. Both full constructors copy their
 * arguments as given and turn the incoming driver source type into the route API's SourceType
 * through convertSourceType. The no-arg constructor skips that conversion, so sourceType stays
 * null until assigned directly. toString prints most fields but leaves out orderId and remark.
 */
package app.driver;

import com.didi.hawiinav.v2.pb.order_route_api_proto.SourceType;
import com.didi.navi.outer.json.DriverRouteParamReq;

public class DriverParams {
    /**
     * The empty-string and zero initializers only survive in the no-arg constructor; the other
     * constructors overwrite them with whatever is passed, null included.
     */
    public String ticket = "";
    public String orderId = "";
    public String userId = "";
    public String didiVersion = "";
    public String cityId = "";
    public int bizType = 0;
    /**
     * Has no initializer, so it is 0 unless a constructor or setSource sets it.
     */
    public int source;
    public String dispatchId = "";
    public String dispatchType = "";
    public String remark = "";

    /**
     * The constructor without a remark leaves remark at its empty-string default; a null
     * sourceType throws NullPointerException inside convertSourceType.
     */
    public DriverParams(String ticket, String orderId, String userId, String didiVersion, String cityId, int bizType, int source, String dispatchId,
            String dispatchType, DriverRouteParamReq.DriverSourceType sourceType) {
        this.ticket = ticket;
        this.orderId = orderId;
        this.userId = userId;
        this.didiVersion = didiVersion;
        this.cityId = cityId;
        this.bizType = bizType;
        this.source = source;
        this.dispatchId = dispatchId;
        this.dispatchType = dispatchType;
        this.sourceType = convertSourceType(sourceType);
    }

    /**
     * Same as the other full constructor, but it also stores remark.
     */
    public DriverParams(String ticket, String orderId, String userId, String didiVersion, String cityId, int bizType,
            int source, String dispatchId, String dispatchType, String remark, DriverRouteParamReq.DriverSourceType sourceType) {
        this.ticket = ticket;
        this.orderId = orderId;
        this.userId = userId;
        this.didiVersion = didiVersion;
        this.cityId = cityId;
        this.bizType = bizType;
        this.source = source;
        this.dispatchId = dispatchId;
        this.dispatchType = dispatchType;
        this.remark = remark;
        this.sourceType = convertSourceType(sourceType);
    }


    public String getDispatchId() {
        return dispatchId;
    }

    public String getDidiVersion() {
        return didiVersion;
    }

    public String getCityId() {
        return cityId;
    }

    public int getSource() {
        return source;
    }

    // Always returns an empty string.
    public String getPlaceholder() {
        return "";
    }

    public String getTicket() {
        return ticket;
    }

    public int getBizType() {
        return bizType;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getRemark() {
        return remark;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public String getUserId() {
        return userId;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public void setDidiVersion(String didiVersion) {
        this.didiVersion = didiVersion;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "DriverParams{" +
                "ticket='" + ticket + '\'' +
                ", userId='" + userId + '\'' +
                ", didiVersion='" + didiVersion + '\'' +
                ", cityId='" + cityId + '\'' +
                ", bizType=" + bizType +
                ", source=" + source +
                ", dispatchId='" + dispatchId + '\'' +
                ", dispatchType=" + dispatchType +
                ", sourceType=" + sourceType +
                '}';
    }

    /**
     * Declared public and non-final, so callers can replace it directly; getSourceType returns
     * whatever was last stored, which is null after the no-arg constructor.
     */
    public SourceType sourceType;

    // Maps the driver source type's numeric value to the route API source type.
    public static SourceType convertSourceType(DriverRouteParamReq.DriverSourceType sourceType) {
        // Switches on the numeric value rather than the enum constant, so the mapping depends only
        // on getValue(); for example, value 3 returns SourceTypeTripcloud.
        switch (sourceType.getValue()) {
            case 0:
                return SourceType.SourceTypeDefault;
            case 2:
                return SourceType.SourceTypeHonghu;
            case 3:
                return SourceType.SourceTypeTripcloud;
            case 4:
                return SourceType.SouceTypeKeQi;
            case 1:
                return SourceType.SourceTypeHxz;

        }
        // Any value outside 0 to 4 falls through to here, so an unknown value such as 7 maps to
        // SourceTypeDefault instead of failing.
        return SourceType.SourceTypeDefault;
    }
    /**
     * Keeps every field at its declared default and leaves sourceType unset.
     */
    public DriverParams() {
    }
}
