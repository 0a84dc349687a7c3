package com.didi.sdk.foundation.push.didi.listener.base

import uz.ApiMarker

/**
 * 静态登记的推送数据监听；实现类同时继承 AbsPushRcvDataListener 才会被注册
 */
@ApiMarker
interface DiPushListener
