/*
 * Holds the result of a location attempt: an error code and message, an optional sub-code and
 * sub-message, extra text, timing, and the provider that produced it. It also defines the shared
 * code, message and provider constants. Fields are public and are also reachable through getters
 * and setters. A fresh no-argument instance reports CODE_0 with a null message, a zero sub-code,
 * zero cost time and a zero timestamp until a caller sets them.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * Message constants are separate from code constants and nothing here pairs them, so callers
 * choose which message goes with which code. Several messages share identical text, such as
 * MESSAGE_1, MESSAGE_7 and MESSAGE_10, or MESSAGE_5 and MESSAGE_9.
 */
public class ErrInfo {

    /** 网络连接错误，请检查网络。 */
    public static final String MESSAGE_12 = "网络连接错误，请检查网络。";

    /** 定位开关已开启。 */
    public static final String MESSAGE_11 = "定位开关已开启。";

    /** 其他原因引起的定位失败。 */
    public static final String MESSAGE_10 = "其他原因引起的定位失败。";

    /**
     * CODE_0 is the errNo of every instance built with the no-argument constructor.
     */
    public static final int CODE_0 = 0;

    public static final int CODE_1000 = 1000;

    /** 应用没有被授权。 */
    public static final String MESSAGE_20 = "应用没有被授权。";

    /** 无定位权限，请开启定位开关和GPS。 */
    public static final String MESSAGE_21 = "无定位权限，请开启定位开关和GPS。";

    public static final int CODE_1 = 1;

    /** 后台无定位权限，请授予应用定位相关权限。 */
    public static final String MESSAGE_2 = "后台无定位权限，请授予应用定位相关权限。";

    public static final int CODE_2 = 2;

    /** 用户已授予应用定位相关权限。 */
    public static final String MESSAGE_6 = "用户已授予应用定位相关权限。";

    /** 无定位权限，请授予应用定位相关权限。 */
    public static final String MESSAGE_8 = "无定位权限，请授予应用定位相关权限。";

    /** 其他原因引起的定位失败。 */
    public static final String MESSAGE_7 = "其他原因引起的定位失败。";

    /**
     * These codes are plain integers; this class attaches no meaning or message to any of them.
     */
    public static final int CODE_102 = 102;

    public static final int CODE_101 = 101;

    public static final int CODE_103 = 103;

    public static final int CODE_104 = 104;

    public static final int CODE_201 = 201;

    public static final int CODE_202 = 202;

    public static final int CODE_4 = 4;

    /** 成功。 */
    public static final String MESSAGE_19 = "成功。";

    /** 网络请求出现异常。 */
    public static final String MESSAGE_9 = "网络请求出现异常。";

    /** 其他原因引起的定位失败。 */
    public static final String MESSAGE_1 = "其他原因引起的定位失败。";

    /** 服务器没有返回位置信息。 */
    public static final String MESSAGE_3 = "服务器没有返回位置信息。";

    /** 网络请求出现异常。 */
    public static final String MESSAGE_5 = "网络请求出现异常。";

    /** 网络请求队列已满。 */
    public static final String MESSAGE_4 = "网络请求队列已满。";

    public static final int CODE_105 = 105;

    public static final int CODE_108 = 108;

    public static final int CODE_106 = 106;

    public static final int CODE_107 = 107;

    public static final int CODE_301 = 301;

    public static final int CODE_302 = 302;

    public static final int CODE_303 = 303;

    public static final int CODE_304 = 304;

    /** 网络请求常规错误。 */
    public static final String MESSAGE_16 = "网络请求常规错误。";

    /** 无法获取用于定位的wifi热点或基站信息。 */
    public static final String MESSAGE_15 = "无法获取用于定位的wifi热点或基站信息。";

    /** 网络请求返回结果异常。 */
    public static final String MESSAGE_14 = "网络请求返回结果异常。";

    /** 后台已有定位权限。 */
    public static final String MESSAGE_13 = "后台已有定位权限。";

    /** 业务模块没有被授权。 */
    public static final String MESSAGE_17 = "业务模块没有被授权。";

    /** 无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。 */
    public static final String MESSAGE_18 = "无定位权限，请授予应用定位相关权限,并开启定位开关和GPS。";

    /** 自有定位来源 */
    public static final String INTERNAL_PROVIDER = "didi";

    /** 腾讯定位来源 */
    public static final String TENCENT_PROVIDER = "tencent";

    /** 错误详情 **/
    public int errNo = CODE_0;
    /**
     * Null until set; toString then prints it as the text null.
     */
    public String errMsg = null;
    public String subErrMsg;
    public String extraMsg;
    /**
     * Left at zero by both constructors, so an unset time reads as 0.
     */
    public long timestamp;

    public static final int CODE_305 = 305;

    public static final int CODE_306  = 306;

    /**
     * Defaults to 0, is kept apart from errNo and is not included in toString.
     */
    public int subErrNo = 0;

    public int getSubErrNo() {
        return subErrNo;
    }

    public void setSubErrNo(int subErrNo) {
        this.subErrNo = subErrNo;
    }


    /**
     * Defaults to 0 until setCostTime is called; no unit is enforced here.
     */
    public long costTime = 0;

    public String getExtraMsg() {
        return extraMsg;
    }

    public void setExtraMsg(String extraMsg) {
        this.extraMsg = extraMsg;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public ErrInfo() {
    }

    /**
     * Sets only the code; errMsg stays null, so callers needing a message must set it separately.
     */
    public ErrInfo(int errNo) {
        this.errNo = errNo;
    }

    public int getErrNo() {
        return errNo;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Meant for one of the two provider constants above, though any string is accepted; null until
     * set.
     */
    public String provider;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * Includes only errNo and errMsg, leaving out the sub-code, extra text, provider and timing.
     * Example: new ErrInfo(101) prints {errNo=101, errMsg=null}.
     */
    @Override
    public String toString() {
        return "{" +
                "errNo=" + errNo +
                ", errMsg=" + errMsg +
                '}';
    }

    public String getSubErrMsg() {
        return subErrMsg;
    }

    public void setSubErrMsg(String subErrMsg) {
        this.subErrMsg = subErrMsg;
    }
}
