/*
 * Callback that receives a title bar's new height.
 */
package ui.home

interface TitleBarListener {
    fun onTitleBarHeightChanged(height: Int)
}
