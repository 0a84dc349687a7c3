/*
 * A Dialog whose content is built in code: a horizontal row holding a spinner and then a message
 * text. The constructor applies cancelability and dimming once, setMessage replaces the text
 * later, and create hands construction to a DialogFactory.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * 加载框：一个转圈进度和一行可更换的文字；dimEnable 为 false 时背后不变暗。
 */
open class DialogWrapper(
    context: Context,
    message: String,
    cancelable: Boolean,
    dimEnable: Boolean
) : Dialog(context) {

    /**
     * Initialisers and init blocks run in declaration order, so this property must stay above
     * init, which adds it to the row.
     */
    val messageView: TextView = TextView(context).apply { text = message }

    init {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(ProgressBar(context))
            addView(messageView)
        }
        setContentView(content)
        setCancelable(cancelable)
        if (!dimEnable) {
            // Clearing FLAG_DIM_BEHIND removes the default dim. With dimEnable true the theme's
            // dim is kept.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    fun setMessage(message: String?) {
        messageView.text = message
    }

    fun isDialogShowing(): Boolean = isShowing

    companion object {
        /**
         * create returns whatever the factory builds, which may be a subclass.
         */
        @JvmStatic
        fun create(
            context: Context,
            message: String,
            cancelable: Boolean,
            dimEnable: Boolean,
            factory: DialogFactory
        ): DialogWrapper = factory.createDialog(context, message, cancelable, dimEnable)
    }
}
