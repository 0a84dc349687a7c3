package serving;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServingDelegateTest {

    @Test
    public void withoutProviderQueriesAreFalseAndGettersNull() {
        ServingDelegate delegate = ServingDelegate.getInstance();
        assertNull(delegate.delegate);
        assertFalse(delegate.isOrderActive());
        assertFalse(delegate.canStartServing(null));
        assertNull(delegate.getSessionStore());
        delegate.finishOrder();
    }
}
