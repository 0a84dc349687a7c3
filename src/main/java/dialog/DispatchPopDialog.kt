/*
 * A DialogFragment that shows a PopInfo title and message with one button that closes it. The
 * constructor puts the texts into arguments and onCreateDialog reads them back from there. Because
 * both constructor parameters have defaults, the fragment also has the no-argument constructor
 * needed to recreate it, and the texts come back with the saved arguments.
 */
package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData.PopInfo

/**
 * 调度弹窗：显示 PopInfo 的标题与内容，一个“知道了”按钮关闭。
 */
class DispatchPopDialog(private val context: Context? = null, info: PopInfo? = null) : DialogFragment() {

    init {
        // 标题与内容放进 arguments，系统重建弹窗后仍能显示
        if (info != null) {
            // Without info no arguments are set, and the dialog shows a null title and message.
            arguments = Bundle().apply {
                putString(KEY_TITLE, info.title)
                putString(KEY_CONTENT, info.content)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The positive button has a null listener. AlertDialog closes itself on any button click,
        // so tapping the button only closes the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString(KEY_TITLE))
            .setMessage(arguments?.getString(KEY_CONTENT))
            .setPositiveButton(requireContext().getString(R.string.hh_dispatch_know), null)
            .create()
    }

    private companion object {
        const val KEY_TITLE = "title"
        const val KEY_CONTENT = "content"
    }
}
