/*
 * Loads and saves a user's commute settings (time to work, time home and the trip message switch)
 * through CommuteInfoModel and passes the results to a view. getCommuteInfo reads the settings and
 * fills the view. Each update method clones the shared commuteParam, changes one field in the copy
 * and sends the copy through saveCommuteParam. Only when the server reports success is that field
 * written back into commuteParam and shown on the view, so commuteParam keeps the last accepted
 * values. Every callback checks isFinishing before it touches the view.
 */
package com.sdk.address.commute.presenter

import android.content.Context
import android.text.TextUtils
import callback.CommuteCallback
import com.didi.sdk.business.api.ToastService
import com.sdk.address.R
import com.sdk.address.util.LogUtil
import com.sdk.address.util.NetworkErrorUtils
import com.sdk.address.util.TrackerUtil
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.commute.CommuteParam
import com.sdk.poibase.model.commute.CommuteResult
import model.CommuteInfoModel
import java.io.IOException

class TripRemindPresenter(private val mTargetView: CommuteContract.View2,
                          private val mContext: Context,
                          private val mAddressParam: AddressParam<*, *>)
    : CommuteContract.Presenter {

    companion object {
        private const val TAG = "TripRemindPresenter"
    }

    private val commuteInfoModel: CommuteInfoModel = CommuteInfoModel(mContext)
    /**
     * Built once from the address parameter and used as the base for every fetch and every cloned
     * update.
     */
    private val commuteParam: CommuteParam = CommuteParam.getCommuteParam(mAddressParam)


    /**
     * Shows loading, then sends param. The save counts as a success only when the result is
     * non-null with errno 0, and only then does onSuccess run, provided the view is still alive.
     */
    private fun saveCommuteParam(param: CommuteParam, onSuccess: () -> Unit) {
        LogUtil.d(TAG, "getCommuteInfo()")
        mTargetView.setLoading(true)
        commuteInfoModel.updateCommuteInfo(param, object : CommuteCallback<CommuteResult> {
            override fun onSuccess(result: CommuteResult?) {
                LogUtil.d(TAG, "onSuccess() commuteResult== $result")
                // A missing result or a non-zero errno goes through onFail with a null exception,
                // so the user still sees loading hidden and an error toast.
                if (result == null || result.errno != 0) {
                    onFail(null)
                    return
                }
                if (mTargetView.isFinishing) {
                    return
                }
                mTargetView.hideLoading()
                onSuccess.invoke()
            }

            override fun onFail(e: IOException?) {
                LogUtil.d(TAG, "onFail() Error: $e")
                if (mTargetView.isFinishing) {
                    return
                }
                mTargetView.hideLoading()
                // Network errors get the network-specific message. Every other failure gets the
                // generic error message.
                if (NetworkErrorUtils.isNetworkError(e)) {
                    ToastService.getInstance().showError(R.string.poi_one_address_error_net)
                } else {
                    ToastService.getInstance().showError(R.string.poi_one_address_error_message)
                }

            }
        })
    }

    override fun getCommuteInfo() {
        LogUtil.d(TAG, "getCommuteInfo()")
        commuteInfoModel.getCommuteInfo(commuteParam, object : CommuteCallback<CommuteResult> {
            override fun onSuccess(result: CommuteResult?) {
                LogUtil.d(TAG, "onSuccess() commuteResult== $result")
                // A result with no commuteInfo is treated like a server error, and the view is
                // told the load failed.
                if (result?.commuteInfo == null || result.errno != 0) {
                    onFail(null)
                    return
                }
                if (mTargetView.isFinishing) {
                    return
                }
                // Empty times are skipped, so the view keeps whatever it already shows for that
                // field.
                if (!TextUtils.isEmpty(result.commuteInfo.toWorkTime)) {
                    val toWorkTime = result.commuteInfo.toWorkTime
                    mTargetView.setWorkTime(toWorkTime)
                }
                if (!TextUtils.isEmpty(result.commuteInfo.toHomeTime)) {
                    val toHomeTime = result.commuteInfo.toHomeTime
                    mTargetView.setHomeTime(toHomeTime)
                }
                // Only the value 1 means on. Any other value shows the switch as off.
                mTargetView.setTripMessageTips(result.commuteInfo.isTripMessageTipsOpen == 1)
                mTargetView.setLoadSuccess(true)
            }

            override fun onFail(e: IOException?) {
                LogUtil.d(TAG, "onFail() Error: $e")
                if (mTargetView.isFinishing) {
                    return
                }
                mTargetView.setLoadSuccess(false)
            }
        })
    }

    override fun updateHomeTime(oldTime: String, toHomeTime: String?) {
        LogUtil.d(TAG, "updateHomeTime() oldTime== $oldTime  newTime== $toHomeTime")
        // A null or empty new time is ignored. An unchanged time also skips the request, so
        // "08:30" to "08:30" sends nothing.
        if (toHomeTime == null || toHomeTime.isEmpty()) {
            return
        }
        if (TextUtils.equals(oldTime, toHomeTime)) {
            return
        }
        // Working on a clone leaves commuteParam untouched if the save fails. Only the success
        // lambda copies the new time back.
        val param = commuteParam.clone()
        param.toHomeTime = toHomeTime
        saveCommuteParam(param) {
            commuteParam.toHomeTime = toHomeTime
            mTargetView.setHomeTime(toHomeTime)
        }
    }

    override fun updateWorkTime(oldTime: String, toWorkTime: String?) {
        LogUtil.d(TAG, "updateWorkTime() oldTime== $oldTime  newTime== $toWorkTime")
        if (toWorkTime == null || toWorkTime.isEmpty()) {
            return
        }
        if (TextUtils.equals(oldTime, toWorkTime)) {
            return
        }
        val param = commuteParam.clone()
        param.toWorkTime = toWorkTime
        saveCommuteParam(param) {
            commuteParam.toWorkTime = toWorkTime
            mTargetView.setWorkTime(toWorkTime)
        }
    }

    override fun updateTripMessageTips(commute_push_switch: Boolean) {
        // Unlike the time updates, there is no unchanged-value check, so every call sends a
        // request. true is sent as 1 and false as 0.
        val param = commuteParam.clone()
        param.commute_push_switch = if (commute_push_switch) 1 else 0
        saveCommuteParam(param) {
            commuteParam.commute_push_switch = param.commute_push_switch
            mTargetView.setTripMessageTips(commute_push_switch)
            // Tracking is recorded only after the server has accepted the new switch value.
            TrackerUtil.trackCommutePushSwitch(TrackerUtil.getFirst(), TrackerUtil.getSecond(), param.commute_push_switch)
        }
    }
}
