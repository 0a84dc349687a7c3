/*
 * Extends the inherited payment-method click callbacks with two sign-up guide events: a guide tap
 * carrying its list position and last-item flag, and a confirm.
 */
package com.kf.universal.pay.onecar.view.listener

import androidx.annotation.Nullable
import com.kf.universal.pay.sdk.method.model.SignGuideModel

interface OnPayWithGuideSignListener : OnPayMethodClickListener {

    /**
     * 点击引导签约引导取消
     * @param guideModel 引导签约模型
     */
    fun onGuideSignClick(position: Int, guideModel: SignGuideModel, isLast: Boolean)

    /**
     * 点支付方式上的立减签约弹框，点击确定后回调
     * */
    fun onSignGuideConfirm(@Nullable signGuideModel: SignGuideModel)
}
