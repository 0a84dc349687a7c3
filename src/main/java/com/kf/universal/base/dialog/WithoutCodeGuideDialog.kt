/*
 * Builds a payment-mode guide dialog from a SignGuideModel supplied through setData, which must
 * run before the base dialog calls initView. initView fills the title, subtitle, bubble, image,
 * channel-specific button styling and two action buttons, and wires their clicks to the
 * PaymentModeCallback. Every click handler also reports an order event through sendOmegaEvent,
 * tagged with the model's allowance and pay channel.
 */
package com.kf.universal.base.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.kf.universal.base.omega.OmegaUtils
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.util.applyText
import com.kf.universal.pay.onecar.util.setBubbleText
import com.kf.universal.pay.onecar.util.setTextIfNotEmpty
import com.kf.universal.pay.onecar.util.setTextOrDefault
import com.kf.universal.pay.sdk.method.model.SignGuideModel
import dialogbase.BaseDialog

class WithoutCodeGuideDialog : BaseDialog() {
    /**
     * Set only by setData; initView checks isInitialized before reading it, so a dialog shown
     * without data closes itself.
     */
    private lateinit var mSignGuideModel: SignGuideModel
    private var mCallback: PaymentModeCallback? = null
    /**
     * Caller-supplied label for the direct button; when empty it yields to the model's directText,
     * then to a fixed fallback.
     */
    private var mDirectPayText: String? = null

    /**
     * Receives the mode the user picked: WithoutCodeMode from the branded button, DirectMode from
     * the plain one.
     */
    interface PaymentModeCallback {
        fun onPaymentModeSelected(payMode: Int)

        companion object {
            const val WithoutCodeMode = 1
            const val DirectMode = 2
        }
    }

    /**
     * Builds one payload shape for every event, so each event carries the same two model fields.
     */
    private fun sendOmegaEvent(eventId: String, model: SignGuideModel) {
        val data = HashMap<String?, Any?>().apply {
            put("is_allowance", model.allowance)
            put("pay_channel", model.payChannel)
        }
        OmegaUtils.trackOrderEvent(eventId, data)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_withoutcode_guide
    }

    override fun initView() {
        if (!::mSignGuideModel.isInitialized) {
            dismiss()
            return
        }
        mRootView.findViewById<TextView>(R.id.dialog_title).applyText(mSignGuideModel.title)
        mRootView.findViewById<TextView>(R.id.dialog_subtitle).setTextIfNotEmpty(mSignGuideModel.subtitle)

        mRootView.findViewById<ImageView>(R.id.dialog_close).setOnClickListener {
            dismiss()
            sendOmegaEvent("kf_pay_end_pay_close_ck", mSignGuideModel)
        }

        // The callback given to setBubbleText logs the bubble event and hands false back to it.
        mRootView.findViewById<TextView>(R.id.dialog_bubble).setBubbleText(mSignGuideModel.bubbleText) { _, _ ->
            sendOmegaEvent("kf_pay_end_pay_bubble_sw", mSignGuideModel)
            false
        }

        val dialogImg = mRootView.findViewById<ImageView>(R.id.dialog_img)
        loadImage(dialogImg, mSignGuideModel.imageUrl, R.drawable.universal_img_withoutcode_dialog)

        val dialogBtnText = mRootView.findViewById<TextView>(R.id.dialog_btn_text)
        dialogBtnText.setTextOrDefault(mSignGuideModel.btnText, "先乘后付（下车自动扣费）")

        val dialogLogo = mRootView.findViewById<ImageView>(R.id.dialog_logo)
        val dialogBtnBg = mRootView.findViewById<View>(R.id.dialog_btn_bg)
        // 134: Alipay, 194: WeChat
        when (mSignGuideModel.payChannel) {
            134 -> {
                dialogBtnBg.setBackgroundResource(R.drawable.universal_btn_bg_ali)
                loadImage(dialogLogo, mSignGuideModel.logoUrl, R.drawable.universal_ic_zhifubao)
            }
            194 -> {
                dialogBtnBg.setBackgroundResource(R.drawable.universal_btn_bg_wechat)
                loadImage(dialogLogo, mSignGuideModel.logoUrl, R.drawable.universal_ic_wechat)
            }
            else -> {
                dialogBtnBg.setBackgroundResource(R.drawable.universal_btn_bg_pig)
                loadImage(dialogLogo, mSignGuideModel.logoUrl, 0)
            }
        }
        // Unlike the direct button, this handler leaves the dialog open after notifying the
        // callback.
        dialogBtnBg.setOnClickListener {
            mCallback?.onPaymentModeSelected(PaymentModeCallback.WithoutCodeMode)
            sendOmegaEvent("kf_pay_end_pay_confirm_ck", mSignGuideModel)
        }

        val dialogBtnDirect = mRootView.findViewById<TextView>(R.id.dialog_btn_direct)
        // setTextIfNotEmpty returns whether it applied text; false, as for a null or empty
        // mDirectPayText, falls through to the model's text or the fixed fallback.
        if (!dialogBtnDirect.setTextIfNotEmpty(mDirectPayText)) {
            dialogBtnDirect.setTextOrDefault(mSignGuideModel.directText, "直接支付")
        }
        dialogBtnDirect.setOnClickListener {
            mCallback?.onPaymentModeSelected(PaymentModeCallback.DirectMode)
            // The callback fires before dismiss, and the event is logged after both.
            dismiss()
            sendOmegaEvent("kf_pay_end_pay_refuse_ck", mSignGuideModel)
        }
    }

    /**
     * The same drawable serves as loading and error image, so a null or failing url still shows
     * the default.
     */
    private fun loadImage(logo: ImageView, url: String?, @DrawableRes placeholder: Int) {
        // Without a context, as when the dialog is detached, the load is skipped and the view
        // keeps what it already shows.
        val context = context ?: return
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(logo)
    }

    /**
     * Must be called before the dialog is shown, because initView reads the lateinit model and
     * dismisses the dialog without showing anything otherwise.
     */
    fun setData(signGuideModel: SignGuideModel, directPayText: String?, callback: PaymentModeCallback) {
        this.mSignGuideModel = signGuideModel
        this.mDirectPayText = directPayText
        this.mCallback = callback
    }
}
