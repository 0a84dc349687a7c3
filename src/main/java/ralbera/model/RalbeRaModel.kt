/*
 * Data holder for a list of check items, each with an id, texts and an optional button label read
 * through ExtraLabel.text.
 */
package ralbera.model

/**
 * 状态检测列表
 */
class RalbeRaModel {
    val items: List<RalbeRaItem>? = null

    /**
     * 一条检测项：标题、说明与按钮标签
     */
    class RalbeRaItem(
        val id: String = "",
        val title: String? = null,
        val subtitle: String? = null,
        val extraLabel: ExtraLabel? = null,
    )

    class ExtraLabel(private val label: String? = null) {
        fun text(): String? = label
    }
}
