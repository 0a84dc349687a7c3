/*
 * Turns dispatch data into dialogs and holds no state of its own. showPopDialog passes a PopInfo
 * to a DispatchPopDialog shown by DialogManager. showDialog shows a DialogInfo through
 * LoadingService, first making sure it has a button. parseHookInfo builds a DialogInfo from the
 * JSON hookInfo string of a DMC message. Its result can go straight into showDialog, which drops a
 * null or untitled info.
 */
package dispatch

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData.Data
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData.ExceptionInfo
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData.PopInfo
import com.didi.sdk.business.view.DialogManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import dialog.DispatchPopDialog
import utils.CollectionUtils
import pushmodel.DmcMessage

object DispatchDialogUtils {

    fun showPopDialog(supportFragmentManager: FragmentManager, context: Context,info: PopInfo?) {
        // A non-null info with an empty title is dropped without showing anything.
        if (info != null && TextUtils.isEmpty(info.title)) {
            return
        }
        DialogManager.getInstance().showDialog(
            supportFragmentManager,
            DispatchPopDialog(context, info), 0
        )
    }

    fun showDialog(context: Context,info: DialogInfo?) {
        if (info == null || TextUtils.isEmpty(info.title)) {
            return
        }
        // With no buttons given, one highlighted button is added, labelled from hh_dispatch_know
        // and using type 2, and the dialog shows a copy of info with it.
        var dialogInfo: DialogInfo = info
        if (CollectionUtils.isEmpty(info.buttons)) {
            val buttonInfo = DialogButtonInfo.Builder()
                .setText(context.getString(R.string.hh_dispatch_know))
                .setHighlight(true)
                .setType(2)
                .build()
            dialogInfo = DialogInfo.Builder().setTitle(info.title).setMessage(info.message)
                .setCancelable(info.cancelable).addButton(buttonInfo).build()
        }
        // A context that is not an Activity is passed as null.
        LoadingService.getInstance().showDialog(context as? Activity, dialogInfo, null)
    }

    /**
     * Returns null both when the message has no hookInfo and when that string fails to parse.
     */
    fun parseHookInfo(dmcMsg: DmcMessage<Data>): DialogInfo? {
        try {
            // A missing data payload gives a null hookInfo, which counts as empty.
            val hookInfo = dmcMsg.data?.hookInfo
            if (!TextUtils.isEmpty(hookInfo)) {
                val gson = Gson()
                val exceptionInfo = gson.fromJson(
                    dmcMsg.data?.hookInfo, ExceptionInfo::class.java
                )
                return exceptionInfo.toDialogInfo()
            }
        } catch (e: JsonSyntaxException) {
            ApiLogger.getInstance().error("DispatchDialogUtils", "解析DMC HookInfo失败")
        }
        return null
    }
}
