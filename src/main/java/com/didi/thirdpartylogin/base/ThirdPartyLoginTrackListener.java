package com.didi.thirdpartylogin.base;

import java.util.Map;

/**
 * 第三方埋点
 */

public interface ThirdPartyLoginTrackListener {
    /**
     * 埋点
     *
     * @param eventName
     * @param login
     */
    void onEvent(String eventName, AbsThirdPartyLoginBase login);

    /**
     * 数据上报
     *
     * @param absThirdPartyLoginBase
     * @param eventName
     * @param params                 部分埋点事件的透传参数
     */
    void onTrack(AbsThirdPartyLoginBase absThirdPartyLoginBase, String eventName, Map<String, Object> params);

    /**
     * 带详细信息的数据上报
     *
     * @param absThirdPartyLoginBase
     * @param eventCategory
     * @param eventName
     * @param params                 参数
     */
    void onTrackDetail(AbsThirdPartyLoginBase absThirdPartyLoginBase, String eventCategory, String eventName, Map<String, Object> params);
}
