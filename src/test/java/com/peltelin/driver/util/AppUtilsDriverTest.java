/*
 * Checks two AppUtils helpers: the dialog shown for a location switch error, and the results of
 * xorEncode, including its null cases.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;

import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsDriverTest {

    @Test
    public void locationSwitchErrorShowsTheStateMessageOnTheFrontPage() {
        // The dialog is shown over the front page, so an activity is started first.
        Robolectric.buildActivity(Activity.class).setup();

        AppUtils.showLocationSwitchError(PermissionSwitchUtils.PermissionSwitchState.LOCATION_SWITCH_NETWORK_ONLY);

        // For the network-only state the title and the positive button text are both read from app
        // resources, so the test follows any change to the wording.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        String expected = RuntimeEnvironment.getApplication().getString(R.string.hh_main_txt_dialog_power_save_mode_error_msg);
        assertEquals(expected, shadowOf(dialog).getTitle().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hh_main_i_known),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void xorEncodeXorsWithTheRepeatedKeyThenBase64Encodes() {
        // 'a' ^ 'k' = 0x0a, 'b' ^ 'k' = 0x09
        assertEquals("Cgk=", AppUtils.xorEncode("ab", "k"));
        // Empty input or a null key gives null instead of an encoded string.
        assertNull(AppUtils.xorEncode("", "k"));
        assertNull(AppUtils.xorEncode("ab", null));
    }
}
