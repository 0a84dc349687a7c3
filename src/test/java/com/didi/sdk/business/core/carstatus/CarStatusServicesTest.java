/*
 * Checks changeCarStatus against a local status server: the request it sends, and how the reply
 * sets the state, shows a toast or an intercept dialog. It also checks that a loading dialog
 * covers the call. setUp starts the server, builds a visible activity, and resets the online state
 * and the intercept-dialog flag. tearDown closes the server, which restores the default base URL.
 */
package com.didi.sdk.business.core.carstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.didi.sdk.business.api.LoadingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CarStatusServicesTest {

    private OnlineStatusServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new OnlineStatusServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CarStatusManager.getInstance().setOnline(false);
        EndOffInterveneDialog.setShowing(false);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Runs one status change and collects the booleans passed to its callback. Loading is already
     * showing right after the call, so the reply is handled later, and it is hidden again by the
     * time the callback fires.
     */
    private List<Boolean> change(boolean isStartOff) throws Exception {
        List<Boolean> results = new ArrayList<>();
        CarStatusManager.getInstance().changeCarStatus(isStartOff, 1, 2, false, true, true, results::add);
        assertTrue(LoadingService.getInstance().isShowing());
        OnlineStatusServer.await(() -> !results.isEmpty());
        assertFalse(LoadingService.getInstance().isShowing());
        return results;
    }

    @Test
    public void goingOnlineSetsTheStateFromTheReply() throws Exception {
        assertEquals(List.of(true), change(true));
        // The server records path?body; the body is multipart form data, and the test expects the
        // status and source fields both to be 1 when going online.
        String request = server.requests.poll(5, TimeUnit.SECONDS);
        assertTrue(request, request.startsWith("/api/dSetOnlineStatus?")
                && request.contains("name=\"status\"\r\n\r\n1\r\n") && request.contains("name=\"source\"\r\n\r\n1\r\n"));
        assertTrue(CarStatusManager.getInstance().isStartOff());

        // 拒绝：仍为收车，回调 false 并提示
        CarStatusManager.getInstance().setOnline(false);
        // Reply errno 2188 makes the call report false, leaves the car off and toasts the errmsg
        // text.
        server.reply = "{\"errno\":2188,\"errmsg\":\"证件已过期\"}";
        assertEquals(List.of(false), change(true));
        assertFalse(CarStatusManager.getInstance().isStartOff());
        assertEquals("证件已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interceptReplyShowsItsDialogAndConfirmReportsItsScheme() throws Exception {
        CarStatusManager.getInstance().setOnline(true);
        // An errno 0 reply carrying intercept_data makes the call report false and leaves the car
        // online. The dialog takes its title and content from the reply and the showing flag is
        // set.
        server.reply = "{\"errno\":0,\"data\":{\"intercept_data\":{\"type\":2,\"title\":\"确定收车？\",\"content\":\"附近有订单\","
                + "\"buttons\":[{\"text\":\"收车\",\"type\":1,\"scheme_type\":4},{\"text\":\"继续听单\",\"type\":2}]}}}";
        assertEquals(List.of(false), change(false));
        assertTrue(CarStatusManager.getInstance().isStartOff());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定收车？", shadowOf(dialog).getTitle().toString());
        assertEquals("附近有订单", shadowOf(dialog).getMessage().toString());
        assertTrue(EndOffInterveneDialog.isShowing());

        // The positive button is the reply's first button, whose scheme_type 4 leads to the finish
        // broadcast; idling the main looper runs the posted work before the checks.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("action_finish_trip_end_page", sent.get(sent.size() - 1).getAction());
        assertFalse(EndOffInterveneDialog.isShowing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingShowsOnTheTopActivityUntilHidden() {
        // The loading dialog is built on the activity created in setUp, and its content view holds
        // a single ProgressBar as its first child.
        LoadingService.getInstance().showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertSame(activity, ((ContextWrapper) loading.getContext()).getBaseContext());
        assertTrue(((ViewGroup) loading.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);
        LoadingService.getInstance().hideLoading();
        assertFalse(loading.isShowing());
    }
}
