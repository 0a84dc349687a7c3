package app.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushFacadeTest {

    @Test
    public void facadeWithoutChannelAnswersNothing() {
        PushFacade facade = PushFacade.getInstance();
        assertSame(facade, PushFacade.getInstance());
        assertNull(facade.delegate);
        assertFalse(facade.isConnected());
        assertNull(facade.sendBytes(1, new byte[]{1}));
        assertNull(facade.getPushCallback());
        facade.connect();
        assertFalse(facade.isRunning());
    }
}
