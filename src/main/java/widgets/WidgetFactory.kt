package widgets

import android.content.Context

/**
 * 定义工厂类。
 */
interface WidgetFactory {
    /**
     * create widget.
     * @return 成员
     */
    fun create(context: Context, dimEnable: Boolean): Widget
}
