package com.didi.sdk.foundation.push.didi.listener.base

import uz.ApiMarker

/**
 * 由推送中心按登记表静态注册的推送监听（同时须是 AbsPushRcvDataListener）。
 */
@ApiMarker
interface DiPushListener
