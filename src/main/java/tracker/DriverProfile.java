/*
 * Holds a driver's identity and location settings copied from a tracker context, and keeps country
 * and coordinate in shared preferences under keys built per driver. update fills the fields, and
 * save writes the non-empty country and coordinate. loadCountry, loadCoordinate and the two
 * isEqual checks read the stored values back for the current driverId, so update should set
 * driverId before any of them run.
 */
package tracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.TrackerExtraData;

import q40.KeyEncoder;
import q40.PrefsHelper;
import tb0.Base64Codec;

public class DriverProfile {
    /**
     * Stays -1 until update copies a biz type from a context.
     */
    public int bizType = -1;
    public String country;
    public String coordinate;
    public String driverId = null;
    public String extraCoordinate;
    public String prefix = "";
    public int dataSourceType;
    public String token = null;

    public final String loadCountry(Context context) {
        SharedPreferences pref = PrefsHelper.getPreferences(context);
        // The preference key is driverId followed by driverCountryKey, passed through KeyEncoder.
        // With a null driverId, Java concatenation puts the text null in front of the key, and a
        // missing entry reaches Base64Codec.decode as null.
        return Base64Codec.decode(pref.getString(KeyEncoder.encode(driverId + TrackerConstants.driverCountryKey), null));
    }

    public String getCountry() {
        return this.country;
    }

    public final String loadCoordinate(Context context) {
        SharedPreferences pref = PrefsHelper.getPreferences(context);
        return Base64Codec.decode(pref.getString(KeyEncoder.encode(driverId + TrackerConstants.driverCoordinateKey), null));
    }

    public String getToken() {
        return this.token;
    }

    public String getExtraCoordinate() {
        return this.extraCoordinate;
    }

    /**
     * A null context leaves token, driverId, bizType and dataSourceType untouched. A null country
     * or GPS coordinate from a non-null context keeps the earlier value, and a null extraData
     * keeps extraCoordinate.
     */
    public void update(ITrackerContext iTrackerContext, TrackerExtraData extraData) {
        if (iTrackerContext != null) {
            this.token = iTrackerContext.getToken();
            this.driverId = iTrackerContext.getDriverId();
            this.bizType = iTrackerContext.getBizType();
            this.dataSourceType = iTrackerContext.getDataSourceType();
            Country tmpCountry = iTrackerContext.getCountry();
            if (tmpCountry != null) {
                this.country = tmpCountry.getCode();
            }
            GPSCoordinate gps = iTrackerContext.getGPSCoordinate();
            if (gps != null) {
                this.coordinate = gps.getCode();
            }
            // Hitchhiking drivers get a "C" prefix on their driver id
            if (iTrackerContext.getAppSource() == AppSource.DIDI_HITCHHIKING && this.bizType == TrackerConstants.BizType.bizTypeHitchhiking) {
                this.prefix = "C";
            }
        }
        if (extraData != null) {
            this.extraCoordinate = extraData.getCoordinate();
        }
    }

    public String getCoordinate() {
        return this.coordinate;
    }

    public void save(Context context) {
        SharedPreferences.Editor pref = PrefsHelper.getEditor(context);
        // An empty country or coordinate is not written, so the value stored by an earlier save
        // for the same driverId stays in place; apply commits the edits asynchronously.
        if (!TextUtils.isEmpty(this.country)) {
            pref.putString(KeyEncoder.encode(driverId + TrackerConstants.driverCountryKey),
                    Base64Codec.encode(this.country));
        }
        if (!TextUtils.isEmpty(this.coordinate)) {
            pref.putString(KeyEncoder.encode(driverId + TrackerConstants.driverCoordinateKey),
                    Base64Codec.encode(this.coordinate));
        }
        pref.apply();
    }

    public int getDataSourceType() {
        return this.dataSourceType;
    }

    public boolean isCountryEqual(Context context) {
        return TextUtils.equals(this.country, loadCountry(context));
    }

    public int getBizType() {
        return this.bizType;
    }

    public void updateFromContext(ITrackerContext iTrackerContext) {
        update(iTrackerContext, null);
    }

    public boolean isCoordinateEqual(Context context) {
        return TextUtils.equals(this.coordinate, loadCoordinate(context));
    }

    public String getDriverIdWithPrefix() {
        // Example: prefix C and driverId 123 give C123; with the default empty prefix the raw
        // driverId, possibly null, is returned.
        if (TextUtils.isEmpty(this.prefix)) {
            return this.driverId;
        }
        return this.prefix + this.driverId;
    }
}
