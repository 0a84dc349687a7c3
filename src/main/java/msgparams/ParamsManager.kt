package msgparams

/**
 * 记录消息列表已加载到的页码，下一次加载更多从它的下一页开始。
 */
class ParamsManager {
    var page: Int = 1
        private set

    fun setPage(page: Int) {
        this.page = page
    }

    /** 加载更多所用的参数 */
    fun nextPageParams(tabType: Int): Params = Params(tabType, 1, page + 1)
}
