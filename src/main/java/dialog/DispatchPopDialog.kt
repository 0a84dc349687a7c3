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
class DispatchPopDialog(private val context: Context? = null, private val info: PopInfo? = null) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(info?.title)
            .setMessage(info?.content)
            .setPositiveButton(requireContext().getString(R.string.hh_dispatch_know), null)
            .create()
    }
}
