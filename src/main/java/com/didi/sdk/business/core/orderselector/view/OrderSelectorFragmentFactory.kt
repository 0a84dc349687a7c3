/*
 * Builds the list fragment for an order selector tab by looking up the tab type in a lazily built
 * map of creators and calling the one it finds.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment

class OrderSelectorFragmentFactory {

    //根据 OrderTabType 不同，创建 Fragment
    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object: FragmentCreator {
                override fun create() = InstantOrderListFragment()
            }
        )
    }

    fun createFragment(tabType: OrderTabType): InstantOrderListFragment? {
        // Each call makes a new fragment, and any tab type other than HH_SELECTOR has no entry, so
        // it yields null.
        return factories[tabType]?.create()
    }

    interface FragmentCreator {
        fun create(): Fragment
    }


}
