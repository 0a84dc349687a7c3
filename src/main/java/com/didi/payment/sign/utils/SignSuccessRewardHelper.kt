/*
 * Fetches a sign-success reward through SignMarketingViewModel. When the reward arrives, it is
 * shown in a SignSucRewardDialog, and the show, link-click and close events are tracked. Links
 * open either in the wallet web page or through the router.
 */
package com.didi.payment.sign.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.didi.payment.sign.viewmodel.SignMarketingViewModel
import com.didi.payment.sign.web.WalletWebActivityIntent
import dialog.SignSucRewardDialog
import app.router.RouterFacade
import tracker.EventTracker

object SignSuccessRewardHelper {

    fun requestSignSucReward(activity: FragmentActivity?, requestParams: HashMap<String, Any?>?, page: String? = null) {
        // With a null activity nothing is fetched or shown.
        activity?.let {
            val signMarketingViewModel =
                ViewModelProviders.of(it).get(SignMarketingViewModel::class.java)
            signMarketingViewModel.fetchSignSucReward(requestParams) { activityInfo ->
                if (isActivityUnavailable(it)) {
                    return@fetchSignSucReward
                }
                val dialog = SignSucRewardDialog().apply {
                    setRewardInfo(activityInfo.getDialogData())
                    setOnLinkClickListener { jumpUrl ->
                        openLink(it, jumpUrl)
                        trackEvent(it, "kf_free_code_succ_popup_ck", page)
                    }
                    setOnCloseListener {
                        trackEvent(it, "kf_free_code_succ_popup_close_ck", page)
                    }
                }
                dialog.show(it.supportFragmentManager, "SignSucRewardDialog")
                trackEvent(it, "kf_free_code_succ_popup_sw", page)
            }
        }
    }

    private fun openLink(activity: FragmentActivity, link: String) {
        // Any link starting with http, which also covers https, opens as a web page. Anything else
        // goes to the router.
        if (link.startsWith("http") || link.startsWith("https")) {
            openWebPage(activity, link)
        } else {
            RouterFacade.getRoute(link).navigate(activity)
        }
    }

    private fun openWebPage(activity: FragmentActivity, jumpUrl: String?) {
        // An empty or null url opens nothing.
        if (!TextUtils.isEmpty(jumpUrl)) {
            val intent = WalletWebActivityIntent().apply {
                webUrl = jumpUrl
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
        }
    }

    private fun isActivityUnavailable(activity: Activity): Boolean {
        return activity.isFinishing || activity.isDestroyed
    }

    private fun trackEvent(activity: Context, eventId: String, page: String?) {
        EventTracker.track(activity, eventId, HashMap<String, Any>().apply {
            // The page key is added only when page is given, so a null page sends an empty map.
            page?.let {
                put("page", it)
            }
        })
    }
}
