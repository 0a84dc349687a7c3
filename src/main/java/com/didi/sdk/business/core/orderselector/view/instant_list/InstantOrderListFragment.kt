/*
 * Fragment whose view is the inflated instant-list layout; attachToRoot is false because the
 * fragment manager adds the view to container itself.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.peltelin.driver.R

/**
 * 实时单列表 Tab
 */
class InstantOrderListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.hh_orderselector_instant_list_fragment, container, false)
    }
}
