/*
 * Acts as a function value that maps the HH_SELECTOR tab type to an instant order list fragment.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment as HhSelectorFragment

internal object OrderSelectorFragmentFactoryFactories2: () -> Map<OrderTabType, HhSelectorFragment> {

    //注意硬编码的部分
    override fun invoke(): Map<OrderTabType, HhSelectorFragment> {
        // Each call to invoke builds a new fragment and map, so calls never share a fragment
        // instance.
        return mapOf(
                OrderTabType.HH_SELECTOR to HhSelectorFragment()
        )

    }
}
