/*
 * Checks the service loaders both with and without providers. Loaders with no provider give null,
 * report themselves disabled or open no page. AvailabilityChecker resolves to MapSettingCheck,
 * whose answer follows the map_settings preference. The last test checks that ServiceLoader
 * returns the same instance on repeated loads, null for an unknown alias and an empty iterator
 * when no provider exists.
 */
package app.spi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Context;

import com.didi.map.setting.sdk.MapSettings;

import org.robolectric.RuntimeEnvironment;

import app.registry.ServiceRegistry;
import transfer.AvailabilityChecker;
import tz.ServiceLoader;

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
        // With no provider, openPage must start no activity, which the shadow confirms.
        SpeechPageRouterLoader.getInstance().openPage(activity, "https://127.0.0.1/page", null);
        assertNull(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void mapSettingCheckIsTheLoadedAvailabilityChecker() {
        Context context = RuntimeEnvironment.getApplication();
        AvailabilityChecker checker = ServiceLoader.load(AvailabilityChecker.class).get();
        assertTrue(checker instanceof MapSettingCheck);
        assertFalse(checker.isAvailable(context));

        // commit writes synchronously, so MapSettings and the checker see the enabled flag on the
        // very next read.
        context.getSharedPreferences("map_settings", Context.MODE_PRIVATE).edit().putBoolean("enabled", true).commit();
        assertTrue(MapSettings.getInstance(context).isEnabled());
        assertTrue(checker.isAvailable(context));
    }

    @Test
    public void loaderPicksProvidersByAliasAndReusesInstances() {
        assertSame(ServiceLoader.load(AvailabilityChecker.class).get(), ServiceLoader.load(AvailabilityChecker.class).get());
        // An alias with no provider gives null from get rather than throwing.
        assertNull(ServiceLoader.load(AvailabilityChecker.class, "other").get());
        assertFalse(ServiceLoader.load(ApolloSpi.class).iterator().hasNext());
    }
}
