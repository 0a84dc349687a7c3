package com.didi.sdk.foundation.push.didi.listener

/**
 * HH 业务的通用推送，行为同 CommonDiPushListenerInner
 */
class HhCommonDiPushListenerInner : CommonDiPushListenerInner()
