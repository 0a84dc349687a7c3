package com.didi.sdk.business.core.orderselector.view.instant_list

import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.orderselector.view.OrderSelectorActivity

/**
 * 实时单列表 Tab 的 ViewModel
 */
class InstantOrderListViewModel : ViewModel(), OrderSelectorActivity.ViewModelHolder
