/*
 * Fixes the tab type to HH_SELECTOR, gets that tab's view model from one factory and places the
 * matching fragment from another factory into the container.
 */
package com.didi.sdk.business.core.orderselector.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.peltelin.driver.R

/**
 * 选单页：按 Tab 类型由工厂创建页面与 ViewModel
 */
class OrderSelectorActivity : AppCompatActivity() {

    /**
     * 各 Tab 的 ViewModel 都实现此接口，由 OrderSelectorViewModelFactory 创建
     */
    interface ViewModelHolder

    var viewModelHolder: ViewModelHolder? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_orderselector_activity)
        val tabType = OrderTabType.HH_SELECTOR
        // Runs on every creation, including recreation, so viewModelHolder is rebuilt each time
        // the activity is created.
        viewModelHolder = OrderSelectorViewModelFactory().createViewModel(tabType, this)
        // After recreation the fragment manager restores the old fragment itself, and adding again
        // would stack a second copy. A null fragment adds nothing. commitNow finishes the add
        // before onCreate returns.
        if (savedInstanceState == null) {
            OrderSelectorFragmentFactory().createFragment(tabType)?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.hh_orderselector_container, it)
                    .commitNow()
            }
        }
    }
}
