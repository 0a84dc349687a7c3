/*
 * Registers an AvailabilityChecker whose answer is simply the enabled flag of the MapSettings
 * instance for the given context.
 */
package app.spi;

import android.content.Context;

import com.didi.map.setting.sdk.MapSettings;

import transfer.AvailabilityChecker;
import provider.Provides;

@Provides(AvailabilityChecker.class)
public class MapSettingCheck implements AvailabilityChecker {
    @Override
    public boolean isAvailable(Context context) {
        return MapSettings.getInstance(context).isEnabled();
    }
}
