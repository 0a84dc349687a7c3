/*
 * Drives WithoutCodeGuideDialog inside a Robolectric FragmentActivity. Each test fills a
 * SignGuideModel, passes it and a mode callback through setData, and shows the dialog through the
 * fragment manager. It then idles the main looper so the view exists before it is inspected.
 */
package com.kf.universal.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.pay.onecar.R;
import com.kf.universal.pay.sdk.method.model.SignGuideModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WithoutCodeGuideDialogTest {

    @Test
    public void directButtonChoosesDirectModeAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SignGuideModel model = new SignGuideModel();
        model.title = "先乘后付";
        model.payChannel = 134;
        model.bubbleText = "立减";
        List<Integer> modes = new ArrayList<>();
        WithoutCodeGuideDialog dialog = new WithoutCodeGuideDialog();
        // modes::add records each mode the dialog reports, in order, so the list also logs the
        // button clicks.
        dialog.setData(model, null, modes::add);
        dialog.show(activity.getSupportFragmentManager(), "guide");
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getView();
        assertEquals("直接支付", ((TextView) root.findViewById(R.id.dialog_btn_direct)).getText().toString());
        // The model sets no subtitle, and the subtitle view is expected to be GONE; the bubble is
        // expected to be VISIBLE.
        assertEquals(View.GONE, root.findViewById(R.id.dialog_subtitle).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.dialog_bubble).getVisibility());

        root.findViewById(R.id.dialog_btn_bg).performClick();
        // The next assertion expects [1, 2], so this constant must equal 1.
        assertEquals(List.of(WithoutCodeGuideDialog.PaymentModeCallback.WithoutCodeMode), modes);

        root.findViewById(R.id.dialog_btn_direct).performClick();
        // dismiss goes through a fragment transaction that runs on the main looper, so the looper
        // is idled before the tag lookup can return null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 2), modes);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("guide"));
        List<Omega.Event> events = Omega.trackedEvents();
        Omega.Event last = events.get(events.size() - 1);
        assertEquals("kf_pay_end_pay_refuse_ck", last.name);
        assertEquals(134, last.attrs.get("pay_channel"));
    }

    @Test
    public void recreatedDialogWithoutItsDataCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        WithoutCodeGuideDialog dialog = new WithoutCodeGuideDialog();
        dialog.setData(new SignGuideModel(), null, mode -> { });
        dialog.show(controller.get().getSupportFragmentManager(), "guide");
        shadowOf(Looper.getMainLooper()).idle();

        // recreate rebuilds the dialog without calling setData on the new instance, and that
        // instance is expected to remove itself.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("guide"));
    }
}
