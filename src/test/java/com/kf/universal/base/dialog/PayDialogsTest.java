/*
 * Tests the two pay dialogs. UniversalPayCommonDialog hides an empty title, shows its detail text,
 * and on button press runs the listener and then removes itself. UniversalPayErrorDialog picks its
 * button text from an ErrorMessage, falling back to a default when the message has no buttons.
 */
package com.kf.universal.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayDialogsTest {

    /**
     * Each test gets a freshly resumed FragmentActivity so that dialog fragments can be added to
     * it.
     */
    private FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void emptyTitleIsHiddenAndButtonCallsListenerThenDismisses() {
        FragmentActivity activity = activity();
        List<String> clicks = new ArrayList<>();
        UniversalPayCommonDialog dialog = new UniversalPayCommonDialog();
        dialog.setTitle("");
        dialog.setDetailText("detail");
        dialog.setButton("OK", v -> clicks.add("ok"));
        dialog.show(activity.getSupportFragmentManager(), "common");
        // show commits its transaction asynchronously; idling runs it so getView is not null.
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getView();
        assertEquals(View.GONE, root.findViewById(R.id.universal_common_dialog_title).getVisibility());
        assertEquals("detail", ((TextView) root.findViewById(R.id.universal_common_dialog_detail)).getText().toString());
        root.findViewById(R.id.universal_common_dialog_btn).performClick();
        // Idling again lets the dismissal transaction run after the click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks.size());
        // A null lookup by tag means the dialog was dismissed and removed.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("common"));
    }

    @Test
    public void errorDialogPrefersCancelButtonElseDefaultConfirm() {
        FragmentActivity activity = activity();
        ErrorMessage error = new ErrorMessage();
        error.message = "failed";
        error.cancelBtn = new ErrorMessage.Button("cancel", null);
        error.confirmBtn = new ErrorMessage.Button("confirm", null);
        UniversalPayErrorDialog dialog = new UniversalPayErrorDialog();
        // commitNow attaches the dialog synchronously before showError is called.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "err").commitNow();
        dialog.showError(error);
        // When both buttons exist, the cancel button's text is used, and the message becomes
        // detailText.
        assertEquals("cancel", dialog.buttonText);
        assertEquals("failed", dialog.detailText);

        ErrorMessage bare = new ErrorMessage();
        dialog.showError(bare);
        // With no buttons, the fixed default confirm text is used.
        assertEquals("确定", dialog.buttonText);
    }
}
