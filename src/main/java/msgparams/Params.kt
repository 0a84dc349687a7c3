package msgparams

/**
 * 一次消息请求的参数：tab、刷新类型（1 为加载更多，2 为读缓存）、页码。
 */
data class Params(val tabType: Int, val refreshType: Int, val pageNumber: Int)
