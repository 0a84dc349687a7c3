package com.didi.sdk.foundation.core.audiorecorder.recorder

/**
 * 一次录音会话的标记位
 */
class RecordFlags
