/*
 * Base holder for home message cards. bindData passes only HomeMsg data on to the subclass's
 * bindMsg. Card and button clicks both send a tracking event with the message's source and title.
 * A button click also opens the button's url as a page using the application context.
 */
package home

import android.view.View
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.api.FragmentPageResolver
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeListContract.HomeListItem
import com.didi.sdk.business.core.msg.api.config.TrackManager
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/**
 * 首页消息卡片的 ViewHolder：条目数据为 HomeMsg 时绑定；点击时上报，按钮点击再打开按钮链接。
 */
abstract class HomeMsgHolder(itemView: View) : HHHomeListAdapter.BaseViewHolder(itemView) {

    /**
     * Data that isn't a HomeMsg, including null, is skipped and bindMsg is not called.
     */
    override fun bindData(itemData: HomeListItem, position: Int) {
        (itemData.data as? HomeMsg)?.let { bindMsg(it) }
    }

    abstract fun bindMsg(msg: HomeMsg)

    fun onCardClick(msg: HomeMsg) {
        report(msg)
    }

    fun onButtonClick(msg: HomeMsg) {
        report(msg)
        // Nothing opens when there is no action button or it has no url, but the click is still
        // reported.
        msg.mActionButton?.mUrl?.let {
            FragmentPageResolver.getInstance().openPage(ContextProvider.getInstance().appContext, it)
        }
    }

    /** 消息卡片点击埋点 */
    fun report(msg: HomeMsg) {
        TrackManager.track("home_msg_card_click", mutableMapOf("source" to msg.mSource, "title" to msg.mTitle))
    }
}
