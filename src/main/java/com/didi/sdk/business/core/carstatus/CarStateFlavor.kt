/*
 * Static helpers for driving state: one starts audio recording through the shared recorder, the
 * other applies a fetched online-status response to CarStatusManager by forcing an offline change
 * or by updating the online flag, the location report interval and a broadcast.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.BusinessApiProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService
import com.didi.sdk.foundation.tools.BroadcastUtil

/**
 * 司机端驾驶相关封装
 */
class CarStateFlavor {

    companion object {

        /**
         * 启动录音
         */
        @JvmStatic
        fun notifyAudioRecord() {
            AudioRecordService.getInstance().startRecord(
                1,
                BusinessApiProvider.getInstance().getRecordSource(),
                null
            )
        }

        /**
         * 处理在线状态查询结果：需要下线时切换为收车，否则同步在线状态、上报间隔并发送广播
         */
        @JvmStatic
        fun handleGetOnlineResponse(resp: OnlineStateBusinessServiceProvider.GetOnlineStatusResponse?): Any? {
            // The result is null unless resp is non-null, errno is 0 and data is non-null;
            // otherwise it is the value of the last call in whichever branch runs.
            return resp?.takeIf { it.errno==0 }?.data?.let { respData ->
                CarStatusManager.getInstance().run {
                    if (respData.needOffline == 1) {
                        changeCarStatus(false, 3, 99, true, false, false, null)
                    } else {
                        setOnline(respData.isOnline==1)
                        // For example, when isStartOff() is true the interval is 9999 and
                        // action_start_off_success is sent; otherwise the interval is 10000 and
                        // action_car_status_off is sent.
                        LocationReportBusinessService.getInstance().setReportInterval(if (isStartOff()) 9999 else 10000)
                        // Both actions carry recordProtocolFlag, taken from the response's
                        // isRecordPermission.
                        BroadcastUtil.sendBroadcast(if (isStartOff()) "action_start_off_success" else "action_car_status_off", { intent ->
                            intent.putExtra("recordProtocolFlag", respData.isRecordPermission)
                        })
                    }
                }
            }
        }
    }

}
