/*
 * Checks the push facade in its fresh state: getInstance hands back one shared object, which
 * forwards to DiPushApi, reports no connection and holds no push callback.
 */
package app.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushFacadeTest {

    @Test
    public void facadeForwardsToThePushCentre() {
        PushFacade facade = PushFacade.getInstance();
        assertSame(facade, PushFacade.getInstance());
        assertTrue(facade.delegate instanceof com.didi.sdk.foundation.push.didi.DiPushApi);
        assertFalse(facade.isConnected());
        assertNull(facade.getPushCallback());
    }
}
