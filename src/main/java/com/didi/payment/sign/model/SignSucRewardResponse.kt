/*
 * Gson model of the sign-success reward reply; popup, button_text and jump_url map through
 * SerializedName, while title and content map by field name.
 */
package com.didi.payment.sign.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 签约成功奖励接口的返回
 */
class SignSucRewardResponse : BaseNetResponse() {

    val data: ActivityInfo? = null

    /**
     * 奖励活动；popup 为弹窗内容
     */
    class ActivityInfo {
        /**
         * Private with only getDialogData exposing it, which SignMarketingViewModel uses to decide
         * whether a reward exists.
         */
        @SerializedName("popup")
        private val popup: DialogData? = null

        fun getDialogData(): DialogData? = popup
    }

    /**
     * 奖励弹窗：标题、说明、按钮文案与按钮链接
     */
    class DialogData {
        val title: String? = null

        val content: String? = null

        @SerializedName("button_text")
        val buttonText: String? = null

        @SerializedName("jump_url")
        val jumpUrl: String? = null
    }
}
