package lj0

/**
 * 调度器任务：b 为任务所属的上下文，其 fiftytwoxqxll() 给出任务模式（1 为阻塞型）。
 */
internal class fiftytwogybzltxi_2(@JvmField val b: Context) {

    internal class Context(private val mode: Int) {
        fun fiftytwoxqxll(): Int = mode
    }
}
