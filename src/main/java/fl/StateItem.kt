/*
 * Holds a nullable list of messages, each with an id, title, millisecond time and optional detail
 * text.
 */
package fl

/**
 * 状态检测消息列表
 */
class StateItem {
    val items: List<Item>? = null

    /**
     * 一条消息：标题、时间（毫秒）与操作
     */
    class Item(
        val id: String = "",
        val title: String? = null,
        val time: Long = 0,
        val detail: Detail? = null,
    )

    class Detail(val text: String? = null)
}
