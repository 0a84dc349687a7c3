/*
 * Checks that the serving delegate singleton forwards to a LocalServingProvider. It shares the
 * provider's session store, reports an order as active once an order id is set and inactive after
 * finishOrder, and refuses to start serving when given null.
 */
package serving;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServingDelegateTest {

    @Test
    public void delegatesToTheRegisteredProvider() {
        ServingDelegate delegate = ServingDelegate.getInstance();
        assertTrue(delegate.delegate instanceof LocalServingProvider);
        LocalServingProvider provider = (LocalServingProvider) delegate.delegate;
        assertSame(provider.getSessionStore(), delegate.getSessionStore());
        provider.getSessionStore().setOrderId("o1");
        assertTrue(delegate.isOrderActive());
        delegate.finishOrder();
        assertFalse(delegate.isOrderActive());
        // not signed in
        assertFalse(delegate.canStartServing(null));
    }
}
