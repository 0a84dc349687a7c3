package rallator

/**
 * desc : 公共安全事件订阅
 */
interface SecurityEventListener {
    /**
     * Takes no arguments, so no event data reaches the listener.
     */
    fun onEvent()
}
