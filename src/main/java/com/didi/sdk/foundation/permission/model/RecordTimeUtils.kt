package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.RecordServiceProvider

/**
 * 录音相关的时间换算
 */
object RecordTimeUtils {

    private const val MILLIS_PER_DAY = 24L * 60 * 60 * 1000

    /** 录音文件的保留时长（毫秒），来自配置的保留天数 */
    @JvmStatic
    fun getExpireMillis(config: RecordServiceProvider.AudioRecordConfig): Long =
        config.audioExpiredDay * MILLIS_PER_DAY
}
