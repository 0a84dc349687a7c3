/*
 * Checks the loading dialog's timed show and its message. A timed show must dismiss itself once
 * its duration passes on the main looper. A dismiss before then must cancel that pending timeout,
 * so a later show stays up. A null message falls back to the default loading text in the wrapped
 * dialog's message view.
 */
package ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import dialogs.DialogWrapper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void timedShowDismissesItself() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = LoadingDialog.create(activity, null, true, true, null);
        DialogWrapper wrapper = (DialogWrapper) dialog.getInstance();
        assertEquals("加载中...", wrapper.getMessageView().getText().toString());

        dialog.show(3000L);
        assertTrue(dialog.isShowing());
        // 2900 ms falls short of the 3000 ms timeout, and the further 200 ms passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dismissCancelsPendingTimeoutAndMessageCanChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = LoadingDialog.create(activity, "a", true, true, null);
        dialog.show(1000L);
        dialog.dismiss();
        dialog.show("b");
        // 1500 ms passes the 1000 ms timeout of the dismissed show, so the dialog still showing
        // proves that timeout was cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(dialog.isShowing());
        assertEquals("b", ((DialogWrapper) dialog.getInstance()).getMessageView().getText().toString());
    }
}
