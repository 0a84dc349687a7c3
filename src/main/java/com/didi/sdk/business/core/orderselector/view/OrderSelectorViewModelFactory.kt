/*
 * Supplies an order selector tab's view model: createViewModel looks up the tab type in a lazily
 * built creator map and scopes the result to the given owner.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel

class OrderSelectorViewModelFactory {

    private val factories by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to object : ViewModelCreator {
                override fun createViewModel(owner: ViewModelStoreOwner): InstantOrderListViewModel {
                    // ViewModelProvider keeps the instance in the owner's ViewModelStore, so
                    // repeat calls with one owner return the same view model.
                    return ViewModelProvider(owner).get(InstantOrderListViewModel::class.java)
                }
            }

        )
    }

    fun createViewModel(tabType: OrderTabType, owner: ViewModelStoreOwner): InstantOrderListViewModel? {
        // Tab types other than HH_SELECTOR have no creator and give null.
        return factories[tabType]?.createViewModel(owner)
    }

    interface ViewModelCreator {
        fun createViewModel(owner: ViewModelStoreOwner): OrderSelectorActivity.ViewModelHolder?
    }

}
