/*
 * Supplies the order selector tab types as a one-element list.
 */
package ordertabs

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

class OrderTabs {
    companion object {
        fun getTabTypes() = listOf(OrderTabType.HH_SELECTOR)

    }
}
