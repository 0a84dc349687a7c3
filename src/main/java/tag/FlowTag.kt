package tag

/**
 * 流式标签的一项：文字与颜色（#RRGGBB，空时用默认色）
 */
class FlowTag(
    val text: String? = null,
    val textColor: String? = null,
    val bgColor: String? = null,
)
