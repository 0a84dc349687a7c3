package com.didi.sdk.foundation.push.didi.listener

/**
 * HH 业务的 DMC 推送（推送类型 DMC_HH），行为同 DmcDiPushListenerInner
 */
class HhDmcDiPushListenerInner : DmcDiPushListenerInner(DiPushType.DMC_HH)
