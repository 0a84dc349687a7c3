/*
 * Only nested marker interfaces without methods: four manager types under AudioRecordBizManagers,
 * each declaring its listener types, two for order serving and one for each of the others.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音服务配置：业务方提供的登录、在线状态、订单状态、播报管理者及其监听类型
 */
class AudioRecordServiceConfig {
    interface AudioRecordBizManagers {
        interface BizPassportManager {
            interface LoginStateChangedListener
        }

        interface BizOnlineStateManager {
            interface OnlineStateChangedListener
        }

        interface BizOrderServingManager {
            interface OrderOrStateChangedListener

            interface TravelServingStateChangedListener
        }

        interface TtsService {
            interface TtsListener
        }
    }
}
