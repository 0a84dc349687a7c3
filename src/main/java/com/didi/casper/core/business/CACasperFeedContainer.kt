/*
 * Reports changes in card visibility within a feed to a bridge. handleDisplayStateChanged cancels
 * any running pass, waits 200 ms, then launches a pass over the card models that have a valid view
 * and id. For each card it compares the computed visibility with the wrapper's stored isShow flag;
 * only on a change does it update that flag, notify the display listener when the card is shown,
 * and send a displayStatusDidChange event on the main thread. feedView and casperBridge are
 * lateinit and must be set before a pass runs.
 */
package com.didi.casper.core.business

import android.graphics.Rect
import android.view.View
import com.didi.casper.core.base.protocol.CardDisplayListener
import com.didi.casper.core.base.protocol.CasperLog
import com.didi.casper.core.base.util.isValid
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.view.CAFeedCardWrapperView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CACasperFeedContainer {
    private lateinit var feedView: View
    private val cardModels: MutableList<CACasperCardModel> = mutableListOf()
    private var displayJob: Job? = null
    private var displayListener: CardDisplayListener? = null
    private lateinit var casperBridge: CasperBridge

    fun findCardWrapper(cardId: String): CAFeedCardWrapperView? {
        return null
    }

    /**
     * Runs on Dispatchers.Default and returns only after the launched pass ends, because
     * withContext waits for its children. Cancelling reaches only a pass that is already launched,
     * so two calls less than 200 ms apart can each run a pass.
     */
    suspend fun handleDisplayStateChanged(pageDisplay: Boolean) {
        withContext(Dispatchers.Default) {
            // 取消上一个任务
            displayJob?.cancel()

            // 延迟执行
            delay(200)

            displayJob = launch {
                val containerRect = Rect()
                if (pageDisplay) {
                    feedView.getGlobalVisibleRect(containerRect)
                }

                // A failing card ends the rest of the pass, and the error is logged instead of
                // thrown.
                runCatching {
                    cardModels
                        .asSequence()
                        .filter { it.view.isValid() && it.id.isValid() }
                        .forEach {
                            // When the page is hidden this is false for every card, so a card
                            // whose wrapper was marked shown gets a hidden event.
                            val isShowInWindow = pageDisplay && it.view?.getLocalVisibleRect(containerRect) == true
                            val cardId = it.id.orEmpty()
                            val cardWrapperView = findCardWrapper(cardId)

                            // A missing wrapper compares null with a Boolean, which is never
                            // equal, so the event is still sent for that card.
                            if (cardWrapperView?.isShow == isShowInWindow) return@forEach

                            cardWrapperView?.isShow = isShowInWindow
                            val params = mapOf("onDisplay" to isShowInWindow)
                            if (isShowInWindow) {
                                displayListener?.onCardDisplayed(cardWrapperView)
                            }
                            withContext(Dispatchers.Main) {
                                CasperLog.i(
                                    "${this@CACasperFeedContainer.javaClass.simpleName}" +
                                            " displayStatusDidChange" +
                                            " id:${it.id} show: $isShowInWindow"
                                )
                                casperBridge.sendEvent(
                                    model = it,
                                    eventName = "displayStatusDidChange",
                                    extras = params
                                )
                            }
                        }
                }.onFailure {
                    CasperLog.printError(it)
                }
            }
        }
    }

    suspend fun reloadAllCardsByRequestAgent() {
        withContext(Dispatchers.Main) {
            onReloadFinished()
        }
    }

    /**
     * 刷新完成
     */
    fun onReloadFinished() {

    }
}
