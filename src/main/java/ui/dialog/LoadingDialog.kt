/*
 * Adapts a DialogWrapper, built once at construction, to the DialogService interface, so callers
 * can show and dismiss a loading dialog with an optional message and timeout. All three public
 * show overloads route into the private show, which may update the message, then displays the
 * dialog. For a positive timeout, that show also schedules dismiss through a lazily created
 * runnable. Dismiss closes the dialog, then cancels and clears that runnable.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.cancelMainRunnable
import com.didi.sdk.tools.utils.repostMainRunnable
import com.didi.sdk.tools.widgets.R
import dialogs.DefaultDialogFactory
import dialogs.DialogFactory
import dialogs.DialogWrapper

open class LoadingDialog(
    context: Context,
    msg: String?,
    cancelable: Boolean = true,
    dimEnable: Boolean = true,
    factory: DialogFactory = DefaultDialogFactory()
) : DialogServiceProvider.DialogService {

    @JvmField
    protected var mDialog: DialogWrapper? = null

    protected var mAutoDismissRunnable: Runnable? = null

    companion object Factory {
        @JvmStatic
        fun create(
            context: Context,
            msg: String?,
            cancelable: Boolean = true,
            dimEnable: Boolean = true,
            factory: DialogFactory?
        ) =
            LoadingDialog(context, msg, cancelable, dimEnable, factory ?: DefaultDialogFactory())
    }

    init {
        // A null message falls back to the default loading tip string; an empty string is kept as
        // it is.
        val content = msg ?: context.resources.getString(R.string.kf_default_loading_tips)
        mDialog = DialogWrapper.create(context, content, cancelable, dimEnable, factory)
    }

    override fun dismiss() {
        mDialog?.apply {
            try {
                this.dismiss()
            } catch (e: java.lang.Exception) {
                //ignore
            }
        }
        mAutoDismissRunnable?.apply {
            cancelMainRunnable()
            mAutoDismissRunnable = null
        }
    }

    /**
     * Creates the runnable only once, so repeated timed shows reuse the same instance until
     * dismiss clears it.
     */
    private fun scheduleAutoDismiss() {
        if (null == mAutoDismissRunnable) {
            mAutoDismissRunnable = Runnable { dismiss() }
        }
    }

    val isLoading: Boolean
        get() = mDialog != null && mDialog!!.isDialogShowing()

    override fun show(msg: String?): Dialog? {
        show(msg, 0)
        return mDialog
    }

    override fun show(timeout: Long): Dialog? {
        show(null, timeout)
        return mDialog
    }

    override fun show(): Dialog? {
        show(null, 0)
        return mDialog
    }

    private fun show(msg: String? = null, timeout: Long = 0) {
        mDialog?.apply {
            try {
                // A null or empty message leaves unchanged the text set at construction or by an
                // earlier show.
                if (!TextUtils.isEmpty(msg)) {
                    this.setMessage(msg)
                }
                show()
                // A timeout of 0 or less shows the dialog with no auto-dismiss; show(3000) instead
                // passes the runnable to repostMainRunnable with 3000.
                if (0L < timeout) {
                    scheduleAutoDismiss()
                    mAutoDismissRunnable.repostMainRunnable(timeout)
                }
            } catch (e: java.lang.Exception) {
                //ignore
            }
        }
    }

    override fun isShowing() = isLoading

    override fun getInstance(): Dialog? = mDialog

}
