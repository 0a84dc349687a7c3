/*
 * Keeps lazily loaded compass, locator, traffic-light and breath icons for a map overlay, picked
 * by a night flag and a land flag. Each public getter first calls loadIcons, which loads from map
 * assets only the fields missing for the current flags, and then picks the variant that matches
 * those flags. The setters only change the flags, so new icons load on the next getter call. clear
 * releases most cached icons so that later getters load them again.
 */
package app.gate;

import android.content.Context;
import android.graphics.Bitmap;

import com.didi.map.base.bubble.BubbleConfig;
import com.didi.map.common.MapAssets;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.CompassDescriptor;

import utils.BitmapUtils;

public final class CompassOverlay {

    /**
     * Application context taken from the constructor argument; every asset load in loadIcons goes
     * through it.
     */
    public final Context appContext;
    /**
     * Compass face and direction-letter bitmaps, one per day/night variant, plus a land variant
     * for the face. Each stays null until loadIcons needs it for the current flags.
     */
    public Bitmap nightCompassBitmap;
    public Bitmap compassBitmap;
    public Bitmap nightLandCompassBitmap;
    public Bitmap landCompassBitmap;
    public Bitmap northNightBitmap;
    public Bitmap northBitmap;
    public Bitmap southNightBitmap;
    public Bitmap southBitmap;
    public Bitmap eastNightBitmap;
    public Bitmap eastBitmap;
    public Bitmap westNightBitmap;
    public Bitmap westBitmap;
    /**
     * Breath bitmap shared by day and night modes; it is wrapped into a new descriptor on every
     * getBreathDescriptor call.
     */
    public Bitmap breathBitmap;
    /**
     * Flags read by loadIcons and by every getter. Changing them loads nothing until the next
     * getter call.
     */
    public boolean nightMode;
    public boolean landMode;
    /**
     * Cached descriptors, one per combination of night, land and grey for the locator, and one per
     * day/night for the traffic light.
     */
    public BitmapDescriptor nightLightDescriptor;
    public BitmapDescriptor lightDescriptor;
    public BitmapDescriptor locatorDescriptor;
    public BitmapDescriptor locatorGreyDescriptor;
    public BitmapDescriptor nightLocatorDescriptor;
    public BitmapDescriptor nightLocatorGreyDescriptor;
    public BitmapDescriptor landLocatorDescriptor;
    public BitmapDescriptor landLocatorGreyDescriptor;
    public BitmapDescriptor nightLandLocatorDescriptor;
    public BitmapDescriptor nightLandLocatorGreyDescriptor;

    public CompassOverlay(Context context) {
        appContext = context.getApplicationContext();
    }
    
    /**
     * Returns null when the asset cannot be read. Otherwise the bitmap is passed through
     * BitmapUtils.prepare before it is returned.
     */
    public static Bitmap loadBitmap(Context context, String name) {
        Bitmap bitmap = MapAssets.bitmap(context, name);
        return (bitmap == null) ? null : BitmapUtils.prepare(bitmap);
    }

    /**
     * A null bitmap from loadBitmap gives a null descriptor, so callers can get null when an asset
     * is missing.
     */
    public static BitmapDescriptor loadDescriptor(Context context, String name) {
        Bitmap bitmap = loadBitmap(context, name);
        return (bitmap == null) ? null : BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Chooses one of four grey locators, for example night with land gives
     * nightLandLocatorGreyDescriptor. The result is null if that asset failed to load.
     */
    public BitmapDescriptor getLocatorGrey() {
        loadIcons();
        if (nightMode) {
            return landMode ? nightLandLocatorGreyDescriptor : nightLocatorGreyDescriptor;
        } else {
            return landMode ? landLocatorGreyDescriptor : locatorGreyDescriptor;
        }
    }

    /**
     * Same selection as getLocatorGrey, but over the four normal locator descriptors.
     */
    public BitmapDescriptor getLocator() {
        loadIcons();
        if (nightMode) {
            return landMode ? nightLandLocatorDescriptor : nightLocatorDescriptor;
        } else {
            return landMode ? landLocatorDescriptor : locatorDescriptor;
        }
    }

    /**
     * Builds a fresh descriptor on each call instead of caching one, with the second fromBitmap
     * argument set to false.
     */
    public BitmapDescriptor getBreathDescriptor() {
        loadIcons();
        return BitmapDescriptorFactory.fromBitmap(breathBitmap, false);
    }

    /**
     * Only the day/night flag matters here; land mode does not change the traffic-light icon.
     */
    public BitmapDescriptor getLightDescriptor() {
        loadIcons();
        if (nightMode) {
            return nightLightDescriptor;
        } else {
            return lightDescriptor;
        }
    }

    /**
     * Only stores the flag; loadIcons on the next getter call loads the icons for the new
     * orientation and drops the old ones.
     */
    public void setLandMode(boolean mode) {
        landMode = mode;
    }

    // Loads the icons for the current day/night and land mode and drops those of the other orientation.
    public final void loadIcons() {
        // Each field loads only while it is null, so repeated calls cost little. An asset that
        // fails to load stays null and is tried again on the next call.
        if (nightMode) {
            if (landMode) {
                if (nightLandCompassBitmap == null) {
                    nightLandCompassBitmap = loadBitmap(appContext, "hawaii_compass_land_night.png");
                }
                if (nightLandLocatorDescriptor == null) {
                    nightLandLocatorDescriptor = loadDescriptor(appContext, "hawaii_locator_land_night.png");
                }
                if (nightLandLocatorGreyDescriptor == null) {
                    nightLandLocatorGreyDescriptor = loadDescriptor(appContext, "hawaii_locator_land_night_grey.png");
                }
                // Only the other orientation of the same day/night set is dropped here; day-mode
                // fields loaded earlier stay cached while night mode is on.
                nightCompassBitmap = null;
                nightLocatorDescriptor = null;
                nightLocatorGreyDescriptor = null;
            }
            else {
                if (nightCompassBitmap == null) {
                    nightCompassBitmap = loadBitmap(appContext, "hawaii_compass_night.png");
                }
                if (nightLocatorDescriptor == null) {
                    nightLocatorDescriptor = loadDescriptor(appContext, "hawaii_locator_night.png");
                }
                if (nightLocatorGreyDescriptor == null) {
                    nightLocatorGreyDescriptor = loadDescriptor(appContext, "hawaii_locator_night_grey.png");
                }
                nightLandCompassBitmap = null;
                nightLandLocatorDescriptor = null;
                nightLandLocatorGreyDescriptor = null;
            }
            if (northNightBitmap == null) {
                northNightBitmap = loadBitmap(appContext, "hawaii_north_night.png");
            }
            if (southNightBitmap == null) {
                southNightBitmap = loadBitmap(appContext, "hawaii_south_night.png");
            }
            if (eastNightBitmap == null) {
                eastNightBitmap = loadBitmap(appContext, "hawaii_east_night.png");
            }
            if (westNightBitmap == null) {
                westNightBitmap = loadBitmap(appContext, "hawaii_west_night.png");
            }
            // Whether the v2 icon is used depends on BubbleConfig.useV2Icons at the time of the
            // first load. A later change to that setting has no effect until this field is null
            // again.
            if (nightLightDescriptor == null) {
                if (BubbleConfig.useV2Icons) {
                    nightLightDescriptor = BitmapDescriptorFactory.fromBitmap(loadBitmap(appContext,
                            "navi/red_green_light_night_v2.png"));
                } else {
                    nightLightDescriptor = BitmapDescriptorFactory.fromBitmap(loadBitmap(appContext,
                            "navi/red_green_light_night.png"));
                }
            }
        }
        else {
            if (landMode) {
                if (landCompassBitmap == null) {
                    landCompassBitmap = loadBitmap(appContext, "hawaii_compass_land.png");
                }
                if (landLocatorDescriptor == null) {
                    landLocatorDescriptor = loadDescriptor(appContext, "hawaii_locator_land.png");
                }
                if (landLocatorGreyDescriptor == null) {
                    landLocatorGreyDescriptor = loadDescriptor(appContext, "hawaii_locator_land_grey.png");
                }
                // Mirrors the night branch: landscape day icons replace the portrait ones, and the
                // night fields are left untouched.
                compassBitmap = null;
                locatorDescriptor = null;
                locatorGreyDescriptor = null;
            } else {
                if (compassBitmap == null) {
                    compassBitmap = loadBitmap(appContext, "hawaii_compass.png");
                }
                if (locatorDescriptor == null) {
                    locatorDescriptor = loadDescriptor(appContext, "hawaii_locator.png");
                }
                if (locatorGreyDescriptor == null) {
                    locatorGreyDescriptor = loadDescriptor(appContext, "hawaii_locator_grey.png");
                }
                landCompassBitmap = null;
                landLocatorDescriptor = null;
                landLocatorGreyDescriptor = null;
            }
            if (northBitmap == null) {
                northBitmap = loadBitmap(appContext, "hawaii_north.png");
            }
            if (southBitmap == null) {
                southBitmap = loadBitmap(appContext, "hawaii_south.png");
            }
            if (eastBitmap == null) {
                eastBitmap = loadBitmap(appContext, "hawaii_east.png");
            }
            if (westBitmap == null) {
                westBitmap = loadBitmap(appContext, "hawaii_west.png");
            }
            // The day traffic light follows the same v2 choice as the night one, read from
            // BubbleConfig.useV2Icons when lightDescriptor is null.
            if (lightDescriptor == null) {
                if (BubbleConfig.useV2Icons) {
                    lightDescriptor = BitmapDescriptorFactory.fromBitmap(loadBitmap(appContext,
                            "navi/red_green_light_v2.png"));
                } else {
                    lightDescriptor = BitmapDescriptorFactory.fromBitmap(loadBitmap(appContext,
                            "navi/red_green_light.png"));
                }
            }
        }
        // Loaded in both day and night modes because getBreathDescriptor does not depend on either
        // flag.
        if (breathBitmap == null) {
            breathBitmap = loadBitmap(appContext, "hawaii_locator_breath.png");
        }
    }

    /**
     * Nulls the listed fields so that the next getter call reloads them through loadIcons.
     */
    public void clear()  {
        compassBitmap = null;
        northBitmap = null;
        southBitmap = null;
        eastBitmap = null;
        westBitmap = null;
        nightCompassBitmap = null;
        northNightBitmap = null;
        southNightBitmap = null;
        eastNightBitmap = null;
        westNightBitmap = null;
        breathBitmap = null;
        nightLightDescriptor = null;
        lightDescriptor = null;
        locatorDescriptor = null;
        locatorGreyDescriptor = null;
        nightLocatorDescriptor = null;
        nightLocatorGreyDescriptor = null;
        landLocatorDescriptor = null;
        landLocatorGreyDescriptor = null;
        nightLandLocatorDescriptor = null;
        nightLandLocatorGreyDescriptor = null;
    }

    /**
     * Changes only the flag; the icons for the new mode load on the next getter call.
     */
    public void setNightMode(boolean mode) {
        if (nightMode != mode) {
            nightMode = mode;
        }
    }

    /**
     * Builds a new CompassDescriptor on each call from the face and the four direction letters.
     * For example, with night on and land on it uses nightLandCompassBitmap with the four night
     * letter bitmaps, and with both flags off it uses compassBitmap with the day letters.
     */
    public CompassDescriptor getCompassDescriptor() {
        loadIcons();
        if (nightMode) {
            return new CompassDescriptor(BitmapDescriptorFactory.fromBitmap(landMode ? nightLandCompassBitmap : nightCompassBitmap, false),
                    BitmapDescriptorFactory.fromBitmap(northNightBitmap, false),
                    BitmapDescriptorFactory.fromBitmap(southNightBitmap, false),
                    BitmapDescriptorFactory.fromBitmap(eastNightBitmap, false),
                    BitmapDescriptorFactory.fromBitmap(westNightBitmap, false));
        }
        else {
            return new CompassDescriptor(BitmapDescriptorFactory.fromBitmap(landMode ? landCompassBitmap : compassBitmap, false),
                    BitmapDescriptorFactory.fromBitmap(northBitmap, false),
                    BitmapDescriptorFactory.fromBitmap(southBitmap, false),
                    BitmapDescriptorFactory.fromBitmap(eastBitmap, false),
                    BitmapDescriptorFactory.fromBitmap(westBitmap, false));
        }
    }
}
