package app.spi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.registry.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class SpiLoadersTest {

    @Test
    public void registryWithoutProviderHasNoService() {
        assertNull(ServiceRegistry.getInstance().getService());
    }

    @Test
    public void apolloSpiWithoutProviderIsDisabled() {
        assertFalse(ApolloSpiLoader.getInstance().isSpiEnabled());
        assertNull(ApolloSpiLoader.getInstance().spi);
    }

    @Test
    public void speechRouterWithoutProviderOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpeechPageRouterLoader.getInstance().openPage(activity, "https://127.0.0.1/page", null);
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
