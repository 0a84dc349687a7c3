/*
 * A Gson model of one serving order, with status codes as constants. canShowArrivedIntercept is
 * true only for status 1 with arrived_intercept equal to 1; status 2 with the flag set is false.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.google.gson.annotations.SerializedName;

/**
 * 服务中订单
 */
public class NOrderInfo {

    /** 接驾中 */
    public static final int STATUS_PICKUP = 1;
    /** 已到达上车点 */
    public static final int STATUS_ARRIVED = 2;
    /** 送驾中 */
    public static final int STATUS_SERVING = 4;

    @SerializedName("oid")
    public String mOrderId;
    /**
     * A missing JSON status leaves 0, which matches none of the constants, so isPickupStatus
     * returns false.
     */
    @SerializedName("status")
    public int mStatus;
    @SerializedName("travel_id")
    public String mTravelId;
    /** 服务端是否允许该单展示到达拦截 */
    @SerializedName("arrived_intercept")
    public int mArrivedIntercept;

    public boolean isPickupStatus() {
        return mStatus == STATUS_PICKUP;
    }

    public boolean canShowArrivedIntercept() {
        return isPickupStatus() && mArrivedIntercept == 1;
    }

    public String travelId() {
        return mTravelId;
    }
}
