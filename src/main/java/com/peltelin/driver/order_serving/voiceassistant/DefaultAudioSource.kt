package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource

/**
 * 默认音源：由录音模块设置，未设置时为 null
 */
object DefaultAudioSource {
    @Volatile
    private var dataSource: IVoiceDataSource? = null

    fun setVoiceDataSource(source: IVoiceDataSource?) {
        dataSource = source
    }

    fun getVoiceDataSource(): IVoiceDataSource? = dataSource
}
