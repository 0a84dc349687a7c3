package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 语音助理的音源
 */
interface IVoiceDataSource
