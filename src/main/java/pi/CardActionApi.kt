/*
 * Callback for a card action: onError carries the error number and message, onSuccess signals
 * success.
 */
package pi

/**
 * 首页卡片操作结果
 */
interface CardActionApi {
    interface Callback {
        fun onError(errno: Int, errmsg: String?)

        fun onSuccess()
    }
}
