package com.didi.sdk.foundation.push.didi.listener

/**
 * HH 业务的通用推送（推送类型 COMMON_HH），行为同 CommonDiPushListenerInner
 */
class HhCommonDiPushListenerInner : CommonDiPushListenerInner(DiPushType.COMMON_HH)
