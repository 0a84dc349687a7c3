/*
 * Tests the order selector's fragment and view-model factories. Launching the selector activity
 * must put an instant order list fragment in its container and expose an instant list view model,
 * and asking the view-model factory again with the same activity as owner returns that same
 * object. The factory maps built by the generated factory objects create a new instance on each
 * call.
 */
package com.didi.sdk.business.core.orderselector.view;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.didi.sdk.business.core.orderselector.constants.OrderTabType;
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment;
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel;
import com.didi.sdk.business.orderselector.view.OrderSelectorFragmentFactoryFactories2;
import com.didi.sdk.business.orderselector.view.OrderSelectorViewModelFactoryFactories2;
import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrderSelectorFactoryTest {

    @Test
    public void selectorPageShowsTheInstantListTabAndItsViewModel() {
        // setup drives the activity through create, start and resume, so the fragment is in the
        // container by the time it is looked up.
        ActivityController<OrderSelectorActivity> controller =
                Robolectric.buildActivity(OrderSelectorActivity.class).setup();
        OrderSelectorActivity activity = controller.get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.hh_orderselector_container);
        assertTrue(shown instanceof InstantOrderListFragment);
        assertTrue(activity.getViewModelHolder() instanceof InstantOrderListViewModel);
        // 同一 owner 取到的是同一个 ViewModel
        assertSame(activity.getViewModelHolder(),
                new OrderSelectorViewModelFactory().createViewModel(OrderTabType.HH_SELECTOR, activity));
    }

    @Test
    public void factoriesCreateFreshInstancesPerCall() {
        OrderSelectorFragmentFactory factory = new OrderSelectorFragmentFactory();
        // Two calls for the same tab type return different fragments.
        assertNotSame(factory.createFragment(OrderTabType.HH_SELECTOR), factory.createFragment(OrderTabType.HH_SELECTOR));
        assertTrue(OrderSelectorFragmentFactoryFactories2.INSTANCE.invoke().get(OrderTabType.HH_SELECTOR)
                instanceof InstantOrderListFragment);
        // Each invoke builds its map again, so two lookups yield distinct view models, while the
        // owner-scoped factory above returns the existing one.
        assertNotSame(OrderSelectorViewModelFactoryFactories2.INSTANCE.invoke().get(OrderTabType.HH_SELECTOR),
                OrderSelectorViewModelFactoryFactories2.INSTANCE.invoke().get(OrderTabType.HH_SELECTOR));
    }
}
