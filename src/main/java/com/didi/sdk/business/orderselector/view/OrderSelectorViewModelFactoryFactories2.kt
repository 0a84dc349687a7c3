/*
 * Acts as a function value that maps the HH_SELECTOR tab type to an instant order list view model.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel as HhSelectorViewModel

internal object OrderSelectorViewModelFactoryFactories2: () -> Map<OrderTabType, HhSelectorViewModel> {

    //注意硬编码的部分
    override fun invoke(): Map<OrderTabType, HhSelectorViewModel> {
        // Each call to invoke builds a new view model and map, so calls never share a view model
        // instance.
        return mapOf(
                OrderTabType.HH_SELECTOR to HhSelectorViewModel()
        )

    }
}
