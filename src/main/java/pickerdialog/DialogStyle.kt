/*
 * Plain holder read by BasePickerDialog; a backgroundResId of 0 leaves the background unchanged.
 */
package pickerdialog

import androidx.annotation.DrawableRes

/**
 * 滚轮弹窗外观：背景资源、内边距（px）与圆角（px，背景为形状时生效）。
 */
class DialogStyle {
    @DrawableRes
    var backgroundResId: Int = 0
    var padding: Int = 0
    var cornerRadius: Int = 0
}
