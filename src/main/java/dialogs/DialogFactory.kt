/*
 * A single creation hook, so callers can supply a DialogWrapper subclass.
 */
package dialogs

import android.content.Context

/**
 * 创建加载框所用的弹窗。
 */
interface DialogFactory {
    fun createDialog(context: Context, message: String, cancelable: Boolean, dimEnable: Boolean): DialogWrapper
}
