package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音服务的监听者类型，存放在 audiorecorder 包的监听集合中
 */
interface MicPermissionCheckCallback
