/*
 * Checks what each car-status dialog listener does on confirm and cancel: which callback it calls,
 * which URL it opens from the activity, and whether it dismisses through the handle. The callback
 * and the handle both append to events, so each test compares the exact order of confirm, cancel
 * and dismiss. Opened URLs are taken one at a time from the activity shadow's queue of started
 * activities. The last test runs inside OnlineStatusServer so that the start-off and end-off
 * callbacks get replies to their status requests.
 */
package com.didi.sdk.business.core.carstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.view.dialog.DialogHandle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarStatusDialogListenersTest {

    private Activity activity;
    private final List<String> events = new ArrayList<>();
    /**
     * The lambda implements DialogHandle and only records "dismiss" when the listener closes the
     * dialog.
     */
    private final DialogHandle handle = () -> events.add("dismiss");
    private final DialogServiceProvider.Callback<Object> callback = new DialogServiceProvider.Callback<Object>() {
        @Override
        public void onConfirm(String dialogOrderId, Object response, String key) {
            events.add("confirm");
        }

        @Override
        public void onCancel(String dialogOrderId, Object response, String key) {
            events.add("cancel");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static DialogServiceProvider.DialogInfo.DialogButtonInfo button(String url) {
        return new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setUrl(url).build();
    }

    /**
     * getNextStartedActivity consumes the queued intent, so each call returns the next opened URL,
     * or null when nothing more was started.
     */
    private String nextOpenedUrl() {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void systemInterceptConfirmNotifiesOpensThePageAndDismisses() {
        // Confirm calls the callback before dismissing and opens the button URL; with a null
        // button, cancel neither calls back nor dismisses.
        new SystemInterceptDialogListener(button("https://x"), callback, activity, handle).onConfirm();
        assertEquals(List.of("confirm", "dismiss"), events);
        assertEquals("https://x", nextOpenedUrl());

        events.clear();
        new SystemInterceptDialogListener(null, callback, activity, handle).cancel();
        assertTrue(events.isEmpty());
    }

    @Test
    public void alertDialogConfirmAndCancelReachTheMatchingCallback() {
        // The cancel button has an empty URL, so cancel opens nothing but still calls back and
        // dismisses.
        AlertDialogListener listener = new AlertDialogListener(button("https://a"), callback, activity, handle, button(""));
        listener.onConfirm();
        assertEquals("https://a", nextOpenedUrl());
        listener.cancel();
        assertNull(nextOpenedUrl());
        assertEquals(List.of("confirm", "dismiss", "cancel", "dismiss"), events);

        events.clear();
        // With null buttons, confirm skips the callback and only dismisses.
        new AlertDialogListener(null, callback, activity, handle, null).onConfirm();
        assertEquals(List.of("dismiss"), events);
    }

    @Test
    public void infoAndOldInterceptDialogsOpenLeftOrRightUrl() {
        OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData data =
                new OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData();
        data.left_url = "https://left";
        data.right_url = "https://right";

        // The boolean picks the URL: true opens right_url, false opens left_url.
        new InfoDialogListener(true, data, activity, handle).onConfirm();
        assertEquals("https://right", nextOpenedUrl());
        new InfoDialogListener(false, data, activity, handle).onConfirm();
        assertEquals("https://left", nextOpenedUrl());
        new InfoDialogListener(false, data, activity, handle).cancel();

        // The old listener opens left_url on confirm and right_url on cancel, and with a null
        // activity it opens nothing.
        OldInterceptDialogListener old = new OldInterceptDialogListener(data, handle, activity);
        old.onConfirm();
        assertEquals("https://left", nextOpenedUrl());
        old.cancel();
        assertEquals("https://right", nextOpenedUrl());
        new OldInterceptDialogListener(data, handle, null).onConfirm();
        assertNull(nextOpenedUrl());
        // Six listener calls above yield five dismisses, so one of them closes nothing.
        assertEquals(List.of("dismiss", "dismiss", "dismiss", "dismiss", "dismiss"), events);
    }

    @Test
    public void startOffAndEndOffCallbacksChangeTheCarStatus() throws Exception {
        // try-with-resources stops the server and restores the default base URL even when an
        // assertion fails.
        try (OnlineStatusServer server = new OnlineStatusServer()) {
            callbacksChangeTheCarStatus();
        }
    }

    private void callbacksChangeTheCarStatus() throws Exception {
        // Confirm sends a go-online request whose reply is applied on the main looper, so the test
        // polls until isOnline turns true.
        new StartOffInterceptCallback().onConfirm(null, null, null);
        OnlineStatusServer.await(() -> OnlineStateBusinessService.getInstance().isOnline());
        assertTrue(OnlineStateBusinessService.getInstance().isOnline());

        OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData other =
                new OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData();
        // For intercept type 2, confirm leaves the car online but still clears the showing flag.
        other.type = 2;
        EndOffInterveneDialog.setShowing(true);
        new EndOffInterceptCallback(other).onConfirm(null, null, null);
        assertTrue(OnlineStateBusinessService.getInstance().isOnline());
        assertFalse(EndOffInterveneDialog.isShowing());

        OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData endOff =
                new OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData();
        endOff.type = 1;
        EndOffInterveneDialog.setShowing(true);
        // For type 1, cancel keeps the car online and clears the flag, while confirm sends the
        // go-offline request.
        new EndOffInterceptCallback(endOff).onCancel(null, null, null);
        assertTrue(OnlineStateBusinessService.getInstance().isOnline());
        assertFalse(EndOffInterveneDialog.isShowing());
        new EndOffInterceptCallback(endOff).onConfirm(null, null, null);
        OnlineStatusServer.await(() -> !OnlineStateBusinessService.getInstance().isOnline());
        assertFalse(OnlineStateBusinessService.getInstance().isOnline());
    }
}
