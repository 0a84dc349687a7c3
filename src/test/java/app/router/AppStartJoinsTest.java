/*
 * Checks that application startup alone, with no init call in the test, has handed the Robolectric
 * application to RouterFacade and given UltronInitializer a config.
 */
package app.router;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.didi.tools.ultron.loader.UltronInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartJoinsTest {

    @Test
    public void applicationStartsRouterAndSoLoader() {
        assertSame(RuntimeEnvironment.getApplication(), RouterFacade.getApplication());
        assertNotNull(UltronInitializer.INSTANCE.getConfig());
    }
}
