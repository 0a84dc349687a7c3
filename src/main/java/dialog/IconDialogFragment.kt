/*
 * Adapts the parent bottom-style dialog: the icon view is resized to a square whose side comes
 * from one dimension resource, and the message text size is set to 18, with null views passed
 * through unchanged.
 */
package dialog

import android.widget.ImageView

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.tools.widgets.KfTextView

class IconDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo? = null) : HHDialogFragment(dialogInfo) {

    override fun getIconView(): ImageView? {
        val v = super.getIconView()
        v?.run {
            val layoutParams = this.layoutParams
            val sizeRes = R.dimen._150_dp
            layoutParams.height = dimenPx(sizeRes)
            layoutParams.width = dimenPx(sizeRes)
            // Assigning the params back, rather than only mutating them, makes the view apply the
            // new size.
            this.layoutParams = layoutParams
        }
        return v
    }

    override fun getTextView(): KfTextView? {
        val v = super.getTextView()
        v?.textSize = 18f
        return v
    }
}
