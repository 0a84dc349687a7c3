/*
 * Requests the sign-success reward and tracks pending request ids so they can be cancelled when
 * the ViewModel is cleared. fetchSignSucReward builds a request from baseUrl and the reward path,
 * records the returned id, and each callback removes its own id, so onCleared cancels only
 * requests not yet answered.
 */
package com.didi.payment.sign.viewmodel

import androidx.lifecycle.ViewModel
import com.didi.payment.sign.model.SignSucRewardResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * 签约营销：签约成功后请求奖励活动
 */
class SignMarketingViewModel : ViewModel() {

    /**
     * Ids of requests still awaiting a callback.
     */
    private val requestIds = mutableListOf<String>()

    /**
     * 请求签约成功奖励；有奖励弹窗时在主线程回调 onReward，没有奖励或请求失败时不回调
     */
    fun fetchSignSucReward(requestParams: HashMap<String, Any?>?, onReward: (SignSucRewardResponse.ActivityInfo) -> Unit) {
        val param = NetParam.Builder()
            .setBaseUrl(baseUrl)
            .setPath(PATH_SIGN_SUC_REWARD)
            .addParams(requestParams)
            .build()
        val id = NetRequestManager.getInstance().request(param, object : NetRequestCallback<SignSucRewardResponse> {
            override fun onReceiveResponse(requestId: String?, response: SignSucRewardResponse?) {
                requestIds.remove(requestId)
                val info = response?.data
                if (response?.errno == 0 && info?.getDialogData() != null) {
                    onReward(info)
                }
            }

            override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                requestIds.remove(requestId)
            }
        })
        requestIds.add(id)
    }

    override fun onCleared() {
        // Finished requests have already removed their ids, so only pending ones get cancelled
        // here.
        requestIds.forEach { NetRequestManager.getInstance().cancel(it) }
        requestIds.clear()
    }

    companion object {
        const val PATH_SIGN_SUC_REWARD = "sign/success/reward"

        /** 接口地址 */
        @Volatile
        @JvmStatic
        var baseUrl: String = "http://127.0.0.1/"
    }
}
