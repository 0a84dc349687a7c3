/*
 * Fetches the route for a travel id and shows it as a dialog over the top activity. requestRoute
 * shows a loading indicator and sends the query. Each callback hides the indicator, then either
 * hands a valid model to showDialog or shows the error message as a toast. The dialogFragment
 * field holds at most one dialog at a time; showDialog, dismissDialog and the dismiss listener all
 * read or clear it.
 */
package sfc.travel

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.api.ActivityStackService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.TextUtil
import sfc.SfcTravelRequests
import sfc.dialog.HomeDmcCenterDialogFragment

object TravelRouteDialogManager {
    /**
     * Set only in showDialog; cleared by dismissDialog or by the listener when the dialog closes.
     */
    private var dialogFragment: HomeDmcCenterDialogFragment? = null
    const val logTag = "TravelRouteDialogManager -> "

    @JvmStatic
    fun requestRoute(travelId: String?) {
        // A null or empty id returns before the loading indicator appears, so nothing needs
        // hiding.
        if (TextUtil.isEmpty(travelId)) {
            return
        }
        LoadingService.getInstance().showLoading()
        val request = SfcTravelRequests()
        request.queryRoute(travelId, object : NetRequestCallback<SFCQueryRouteResponse> {
            override fun onReceiveError(s: String?, response: BaseNetResponse?) {
                LoadingService.getInstance().hideLoading()
                ToastService.getInstance().showToast(response?.errmsg)
            }

            override fun onReceiveResponse(s: String?, response: SFCQueryRouteResponse?) {
                LoadingService.getInstance().hideLoading()
                // A dialog needs both a model and errno 0; errno 0 with a null model still falls
                // to the toast.
                if (response?.model != null && response.errno == 0) {
                    // toString turns the nullable id into a String; it cannot be empty here
                    // because of the early return.
                    showDialog(travelId.toString(), response.model)
                } else {
                    ToastService.getInstance().showToast(response?.errmsg)
                }
            }
        })
    }

    @JvmStatic
    fun dismissDialog() {
        dialogFragment?.let {
            // A held fragment that is not showing is left in place, not cleared.
            if (it.isShowing) {
                dialogFragment?.dismiss()
                dialogFragment = null
            }
        }
    }

    private fun showDialog(travelId: String, model: SFCRouteDialogModel) {
        // A second response that arrives while a dialog is up is logged and dropped, not stacked.
        if (dialogFragment?.isShowing == true) {
            ApiLogger.getInstance()
                .info(logTag, "HomeDmcCenterDialogFragment isShowing")
            return
        }
        val topActivity = ActivityStackService.getInstance().topActivity
        if (ActivityUtils.isIllegal(topActivity)) {
            ApiLogger.getInstance().info(
                logTag,
                "HomeDmcCenterDialogFragment topActivity is illegal"
            )
            return
        }
        // The safe cast gives null for any activity that is not a FragmentActivity, and that case
        // is caught below.
        val ft = (topActivity as? FragmentActivity)?.supportFragmentManager
        if (ft == null) {
            ApiLogger.getInstance().info(
                logTag,
                "HomeDmcCenterDialogFragment topActivity not is FragmentActivity, or fragmentManager == null"
            )
            return
        }
        dialogFragment = HomeDmcCenterDialogFragment.newInstance(travelId, model).also {
            // The listener is attached before show, so closing the dialog always clears the field.
            it.setOnDismissListener(DismissListener())
            it.show(ft)
        }
    }

    // Drops the held dialog once it has been dismissed
    private class DismissListener : HomeDmcCenterDialogFragment.OnDismissListener {
        override fun onDismiss() {
            // Clearing the field lets the next showDialog call open a new dialog.
            dialogFragment = null
        }
    }
}
