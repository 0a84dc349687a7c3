/*
 * Contract for dispatching a component's callback; both arguments default to null.
 */
package app.callback

import app.component.NetworkComponent

/**
 * 组件回调调度接口。
 */
interface CallbackDispatcher {
    fun dispatch(component: NetworkComponent? = null, callback: NetworkComponent.ComponentCallback? = null)
}
