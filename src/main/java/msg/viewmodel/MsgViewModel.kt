package msg.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.msg.api.config.MsgCacheManager
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.tools.utils.Schedulers
import msgparams.ParamsManager
import msgparams.Params
import msgcount.MsgCount

/**
 * 消息列表 ViewModel，支持多 tab
 */
class MsgViewModel : ViewModel(), MsgRequest.Listener {
    /**
     * The three strings moreType can carry; every post to loadMoreTypeMutable uses one of them.
     */
    companion object{
        const val LOAD_MORE_LABEL = "SHOW_LOAD_MORE"//去加载更多
        const val NO_MORE_LABEL = "SHOW_NO_MORE"//加载更多已经到底了

        /**
         * Posted only by hideMore, which also stops the refresh indicator.
         */
        const val HIDE_MORE_LABEL = "HIDE_MORE"
    }

    private val homeMsgListMutable = MutableLiveData<ArrayList<HomeMsg>>()

    //入口 - 消息列表
    val homeMsgList: LiveData<ArrayList<HomeMsg>> = homeMsgListMutable

    private val emptyShowingMutable = MutableLiveData<Boolean>()

    /**
     * 没有消息的空界面展示
     */
    val emptyShowing: LiveData<Boolean> = emptyShowingMutable


    private val msgCountMutable = MutableLiveData<MsgCount>()

    /**
     * 消息countlivedata
     */
    val msgCount: LiveData<MsgCount> = msgCountMutable


    private val loadMoreTypeMutable = MutableLiveData<String>()

    /**
     * 加载更多状态
     */
    val moreType: LiveData<String> = loadMoreTypeMutable



    private val showLoadingMutable = MutableLiveData<Boolean>()

    /**
     * 刷新loading
     */
    val showLoading: LiveData<Boolean> = showLoadingMutable


    private val showRefreshMutable = MutableLiveData<Boolean>()

    /**
     * 刷新loading
     */
    val showRefresh: LiveData<Boolean> = showRefreshMutable

    private val tabsMutable = MutableLiveData<List<PagerInfo.TabInfo>>()
    /**
     * 消息tab
     */
    val tabs: LiveData<List<PagerInfo.TabInfo>> = tabsMutable

    // tab类型
    val currentTypeMutable = MutableLiveData<Int>()
    val currentType: LiveData<Int> = currentTypeMutable


    /**
     * tabType, refreshType and pageNumber are overwritten by each bindParams call and read again
     * when the result arrives, so a second bindParams before the first result makes that result be
     * handled with the newer values.
     */
    var tabType: Int = 0

    /**
     * 1 means load more (append, no caching); 2 means reload reads the cache; any other value
     * replaces the list.
     */
    var refreshType: Int = 0
    var pageNumber: Int = 0
    private var paramsManager :ParamsManager ? =null

    //数据请求
    var request:MsgRequest? = null


    /**
     * The request reports back through onInit and onResult on this instance.
     */
    init {
        request = MsgRequest()
        request?.setListener(this)
    }


    /**
     * Publishes the current tab, then runs reload on the scheduler until a real result arrives.
     */
    override fun onInit() {
        currentTypeMutable.postValue(tabType)
        scheduleReload()
    }



    /**
     * 刷新
     */
    private fun reload() {
        showLoadingMutable.postValue(false)
        // refreshType 为 2 时从缓存读取数据
        if (refreshType == 2) {
            // With refreshType 2 the cached page goes through dispatchResult and reaches
            // replacePage, so it replaces the list.
            dispatchResult(MsgCacheManager.getInstance().getCache(tabType))
        } else {
            // Without a cache read the list keeps what it already shows; only the footer and
            // refresh indicator are cleared.
            hideMore()
        }
    }



    /**
     * 追加一页数据并展示
     * 加入缓存
     */
    private val infos = arrayListOf<HomeMsg>()
    /**
     * Reached only when refreshType is 1; infos keeps growing across pages until replacePage
     * clears it.
     */
    private fun appendPage(info: PagerInfo?, currentPage: Int) {
        emptyShowingMutable.postValue(false)
        if (hasMsgList(info)) {
            infos.addAll(info!!.data.mList)
            // The page is stored in paramsManager only when items arrived, so an empty page leaves
            // the stored page unchanged.
            paramsManager?.setPage(currentPage)
            // A page of at least 10 items offers more: 10 items give SHOW_LOAD_MORE, 7 give
            // SHOW_NO_MORE.
            setLoadMoreState(if (info?.data?.mList != null) info.data.mList.size >= 10 else 0 >= 10)
            // A copy is posted so observers hold a snapshot that later addAll or clear calls on
            // infos do not change.
            homeMsgListMutable.postValue(ArrayList(infos))
        } else {
            loadMoreTypeMutable.postValue(NO_MORE_LABEL)
        }
    }

    /**
     * True only for a non-null info whose mList is non-empty; any null along the chain counts as
     * empty.
     */
    private fun hasMsgList(info: PagerInfo?): Boolean {
        return if (info != null && info.data != null && info.data.mList != null && info.data.mList.size > 0){
            true
        }else{
            false
        }
    }


    private fun setLoadMoreState(hasMore: Boolean) {
        if (hasMore) {
            loadMoreTypeMutable.postValue(LOAD_MORE_LABEL)
        } else {
            loadMoreTypeMutable.postValue(NO_MORE_LABEL)
        }
    }


    private fun hideMore() {
        loadMoreTypeMutable.postValue(HIDE_MORE_LABEL)
        showRefreshMutable.postValue(false)
    }



    //请求结果回调
    override fun onResult(info: PagerInfo?) {
        currentTypeMutable.postValue(tabType)
        // A null data or non-zero errno falls back to scheduleReload; the -9999 tab skips this and
        // goes to dispatchResult, which ignores a null info or data.
        if ((info?.data == null || info.errno != 0) && tabType != -9999) {
            scheduleReload()
        } else {
            Schedulers.execute {
                // 非加载更多时缓存本次结果
                if (refreshType != 1) {
                    // Load-more pages are never cached, so a tab's cache holds its latest
                    // non-append result.
                    MsgCacheManager.getInstance().saveCache(tabType, info)
                }
                showLoadingMutable.postValue(false)
                dispatchResult(info)
            }
        }
    }


    fun scheduleReload() {
        Schedulers.execute { reload() }
    }

    /**
     * A null info or data is dropped without any post; otherwise every item is stamped with the
     * current tabType first.
     */
    private fun dispatchResult(info: PagerInfo?) {
        if (info != null && info.data != null) {
            if (info.data.mList != null) {
                for (homeMsg in info.data.mList) {
                    homeMsg.msgTabType = tabType
                }
            }
            // Tabs are posted only when non-empty, so an empty tab list keeps the tabs already
            // shown.
            if((info.data.mTabDatas?.size ?: 0) > 0){
                tabsMutable.postValue(info.data.mTabDatas)
            }
            // The -9999 tab never updates the list here; it only hides the footer.
            if (tabType == -9999) {
                hideMore()
            } else {
                if (refreshType == 1) {
                    //加载更多
                    appendPage(info, pageNumber)
                } else {
                    replacePage(info)
                }
            }
        }
    }


    /**
     * 刷新新数据
     */
    private fun replacePage(info: PagerInfo) {
        showRefreshMutable.postValue(false)
        // A replace resets paging to page 1 even when no items came back.
        paramsManager?.setPage(1)
        if (hasMsgList(info)) {
            emptyShowingMutable.postValue(false)
            infos.clear()
            infos.addAll(info.data.mList)
            setLoadMoreState(infos.size >= 10)
            homeMsgListMutable.postValue(ArrayList(infos))
        }else if(infos.size > 0){//有缓存，保持之前的展示
            hideMore()
        }else{ //没有数据
            emptyShowingMutable.postValue(true)
        }
    }

    /**
     * 绑定参数并发起请求
     */
    //刷新类型：1 为加载更多
    fun bindParams(paramsManager: ParamsManager, params: Params) {
        this.paramsManager  = paramsManager
        this.tabType = params.tabType
        this.refreshType = params.refreshType
        this.pageNumber = params.pageNumber
        // The result comes back through onResult, which reads the fields set just above.
        request?.load(tabType, pageNumber)
    }

    fun updateMsgCount(msgCount: MsgCount) {
        msgCountMutable.postValue(msgCount)
    }

}
