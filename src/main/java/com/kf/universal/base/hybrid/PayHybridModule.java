/*
 * Exposes methods that a web page in the hybrid container calls to hand a choice back to the
 * native screen that opened it. Each exported method packs its result into an Intent, sets it as
 * RESULT_OK on the container's activity and finishes that activity, so the opener receives it as
 * its activity result. Coupon selection and cancellation share the ticket id and best-combination
 * fields through finishWithResult, while the refresh and deduction methods build their own
 * Intents. None of the methods invoke the JsCallback.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

import app.hybrid.methods.ExportedMethod;
import bridge.JsCallback;

public class PayHybridModule extends BaseHybridModule {

    public static final String HYBRID_MODULE_NAME = "PayHybridModule";
    private final String TAG = PayHybridModule.class.getSimpleName();
    private String mTicketId;
    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer container) {
        super(container);
    }

    @ExportedMethod("selectedCoupon")
    public void selectedCoupon(JSONObject param, JsCallback callback) {
        mTicketId = param.optString("coupon_id");
        // optInt yields 0 when the key is absent or not a number, which matches the field's
        // starting value.
        selectBestCombination = param.optInt("select_best_combination");
        finishWithResult();
    }

    @ExportedMethod("cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject param, JsCallback callback) {
        // Cancelling clears only the coupon id; selectBestCombination keeps whatever the last
        // selection set and is still sent.
        mTicketId = "";
        finishWithResult();
    }

    @ExportedMethod("refreshPayInfo")
    public void refreshPayInfo(JSONObject param, JsCallback callback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent data = new Intent();
        data.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, data);
        mHybridContainer.getActivity().finish();
    }

    @ExportedMethod("selectDeduction")
    public void selectDeduction(JSONObject param, final JsCallback callback) {
        Intent intent = new Intent();
        // The whole parameter object goes back as one JSON string for the opener to parse.
        intent.putExtra("param_change_dachejin", param.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }


    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("para_coupons_select", mTicketId);
        data.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, data);
        mHybridContainer.getActivity().finish();
    }

}
