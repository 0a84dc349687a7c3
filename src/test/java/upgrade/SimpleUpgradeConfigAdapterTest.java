/*
 * Checks how the upgrade config adapter reads account and app data: the business id is parsed from
 * the last account field, and the notification texts come from resources. tearDown clears the
 * account, so each test starts with no account data.
 */
package upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.didi.sdk.business.api.AccountInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleUpgradeConfigAdapterTest {

    @After
    public void tearDown() {
        AccountInfo.getInstance().update(null, null, null, null);
    }

    @Test
    public void businessIdOutOfIntRangeOrMissingIsZero() {
        SimpleUpgradeConfigAdapter adapter = new SimpleUpgradeConfigAdapter();
        assertEquals(0, adapter.getBusinessId());
        // 2147483648 is one past Integer.MAX_VALUE, so it falls back to 0 like a missing id, while
        // 260 fits and is returned as is.
        AccountInfo.getInstance().update("u", "p", "t", "2147483648");
        assertEquals(0, adapter.getBusinessId());
        AccountInfo.getInstance().update("u", "p", "t", "260");
        assertEquals(260, adapter.getBusinessId());
        assertEquals("t", adapter.getTicket());
    }

    @Test
    public void notificationTextsComeFromResourcesAndContextFallsBackToApp() {
        SimpleUpgradeConfigAdapter adapter = new SimpleUpgradeConfigAdapter();
        // The adapter falls back to the application as its context, gives latitude 0 with no
        // location and knows no top activity.
        assertSame(RuntimeEnvironment.getApplication(), adapter.getContext());
        assertEquals("发现新版本", adapter.getNotifyTicker());
        assertEquals(String.format("新版本 %s", com.didi.sdk.business.api.AppInfo.getInstance().getVersionName()),
                adapter.getNotifyTitle());
        assertEquals(0.0, adapter.getLatitude(), 0);
        assertNull(adapter.getTopActivity());
    }
}
