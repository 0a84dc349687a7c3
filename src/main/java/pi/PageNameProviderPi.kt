/*
 * Process-wide registry of card action callbacks. onCardActionResult walks every registered entry,
 * calls onSuccess when errno is 0 and onError otherwise, and drops entries marked once before
 * calling them.
 */
package pi

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 卡片操作回调的登记处：操作结果到达时通知登记的回调，once 为 true 的回调只通知一次
 */
class PageNameProviderPi private constructor() {

    private class Entry(val callback: CardActionApi.Callback, val once: Boolean)

    private val entries = CopyOnWriteArrayList<Entry>()

    fun registerCallback(callback: CardActionApi.Callback, once: Boolean) {
        entries.add(Entry(callback, once))
    }

    /**
     * 卡片操作结果：errno 为 0 表示成功
     */
    fun onCardActionResult(errno: Int, errmsg: String?) {
        // CopyOnWriteArrayList iterates over a snapshot, so removing entries inside the loop
        // neither throws nor skips any.
        for (entry in entries) {
            if (entry.once) {
                entries.remove(entry)
            }
            if (errno == 0) entry.callback.onSuccess() else entry.callback.onError(errno, errmsg)
        }
    }

    companion object {
        private val INSTANCE = PageNameProviderPi()

        @JvmStatic
        fun instance(): PageNameProviderPi = INSTANCE
    }
}
