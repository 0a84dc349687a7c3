/*
 * Default DialogFactory that builds a plain DialogWrapper from the given message and the cancel
 * and dim settings.
 */
package dialogs

import android.content.Context

/**
 * 默认的加载框：转圈进度加一行文字。
 */
class DefaultDialogFactory : DialogFactory {
    override fun createDialog(context: Context, message: String, cancelable: Boolean, dimEnable: Boolean): DialogWrapper {
        return DialogWrapper(context, message, cancelable, dimEnable)
    }
}
