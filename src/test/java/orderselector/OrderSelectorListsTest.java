/*
 * Checks the fixed step lists that GrabDialogResLists returns for a dispatch flag, and the tab
 * list that OrderTabs exposes. Both are reached through their Kotlin companion objects.
 */
package orderselector;

import static com.didi.sdk.business.core.orderselector.constants.GrabDialogRes.ASK_IF_PSG_AGREE;
import static com.didi.sdk.business.core.orderselector.constants.GrabDialogRes.CHECK_INTERCEPT_STATUS;
import static com.didi.sdk.business.core.orderselector.constants.GrabDialogRes.GRAB_NORMAL;
import static com.didi.sdk.business.core.orderselector.constants.GrabDialogRes.GRAB_NUTUAL_SELECTION;
import static com.didi.sdk.business.core.orderselector.constants.GrabDialogRes.PK;
import static com.didi.sdk.business.core.orderselector.constants.GrabDialogRes.QUERY_IF_PSG_AGREE;
import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.core.orderselector.constants.OrderTabType;

import java.util.List;

import ordertabs.OrderTabs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderSelectorListsTest {

    @Test
    public void mutualSelectionDispatchGetsFourSteps() {
        assertEquals(List.of(CHECK_INTERCEPT_STATUS, GRAB_NUTUAL_SELECTION, ASK_IF_PSG_AGREE, QUERY_IF_PSG_AGREE),
                GrabDialogResLists.Companion.selectResults(1));
        // Flag 0 yields the three-step normal list ending in PK. Both lists begin with the
        // intercept check.
        assertEquals(List.of(CHECK_INTERCEPT_STATUS, GRAB_NORMAL, PK), GrabDialogResLists.Companion.selectResults(0));
        // Only one tab type is expected, HH_SELECTOR.
        assertEquals(List.of(OrderTabType.HH_SELECTOR), OrderTabs.Companion.getTabTypes());
    }
}
