/*
 * A DialogFragment showing a reward title, content and button from a DialogData. The button passes
 * a non-empty jump URL to the link listener, the close view calls the close listener, and both
 * then dismiss. setRewardInfo and the listener setters must run before onCreateView, which reads
 * them once.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.payment.sign.model.SignSucRewardResponse
import com.peltelin.driver.R

/**
 * 签约成功奖励弹窗：按钮打开奖励链接，关闭按钮关掉弹窗
 */
class SignSucRewardDialog : DialogFragment() {

    /**
     * These are plain fields and are not put into arguments, so a dialog recreated by the system
     * starts without info or listeners.
     */
    private var rewardInfo: SignSucRewardResponse.DialogData? = null
    private var onLinkClick: ((String) -> Unit)? = null
    private var onClose: (() -> Unit)? = null

    fun setRewardInfo(info: SignSucRewardResponse.DialogData?) {
        rewardInfo = info
    }

    fun setOnLinkClickListener(listener: (String) -> Unit) {
        onLinkClick = listener
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sign_suc_reward_dialog, container, false)
        // Captured once: a later setRewardInfo call changes neither the shown texts nor the URL
        // the button uses.
        val info = rewardInfo
        // The !! makes a layout that lacks any of these ids fail when the view is created.
        view.findViewById<TextView>(R.id.sign_reward_title)!!.text = info?.title
        view.findViewById<TextView>(R.id.sign_reward_content)!!.text = info?.content
        val button = view.findViewById<TextView>(R.id.sign_reward_button)!!
        button.text = info?.buttonText
        button.setOnClickListener {
            val url = info?.jumpUrl
            // A null or empty URL skips the callback, but the dialog still closes.
            if (!url.isNullOrEmpty()) {
                onLinkClick?.invoke(url)
            }
            // dismissAllowingStateLoss avoids an exception when the click arrives after the host's
            // state was saved.
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.sign_reward_close)!!.setOnClickListener {
            onClose?.invoke()
            dismissAllowingStateLoss()
        }
        return view
    }
}
