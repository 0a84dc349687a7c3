/*
 * Checks that KeyboardUtils shows, hides and toggles the soft keyboard for an EditText, reading
 * visibility from Robolectric's shadow of the InputMethodManager.
 */
package app.keyboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardUtilsTest {

    @Test
    public void showThenHideSoftKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText edit = new EditText(activity);
        // The EditText is set as the content view so it is attached to the activity's window
        // before the keyboard calls.
        activity.setContentView(edit);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        KeyboardUtils.showKeyboard(activity, edit);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        KeyboardUtils.hideKeyboard(activity, edit);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // Toggling after the hide is expected to show the keyboard again.
        KeyboardUtils.toggleKeyboard(activity);
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }
}
