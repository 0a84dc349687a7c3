package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * 语音助理唤醒任务的回调方，由创建任务的一方传入
 */
interface IAssistantRecognizeCallback
