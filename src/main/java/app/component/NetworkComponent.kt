package app.component

/**
 * 网络组件，CallbackDispatcher 派发时携带的组件与其回调。
 */
open class NetworkComponent {

    /**
     * 组件回调。
     */
    interface ComponentCallback
}
