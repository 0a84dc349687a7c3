package com.kf.universal.auth.feature.verify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.kf.universal.open.param.VerifyParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UniversalVerifyScreenTest {

    @Test
    public void backReportsFailureMinusTwoAndFinishesAfterSlideOut() {
        VerifyParam param = new VerifyParam();
        param.oid = "o1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalVerifyActivity.class)
                .putExtra("universal_pay_params", param);
        ActivityController<UniversalVerifyActivity> controller =
                Robolectric.buildActivity(UniversalVerifyActivity.class, intent).setup();
        UniversalVerifyActivity activity = controller.get();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(2, result.getIntExtra("code", 0));
        assertEquals(-2, result.getIntExtra("key_error_code", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void verifyCallbackRecordsSuccess() {
        VerifyParam param = new VerifyParam();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UniversalVerifyActivity.class)
                .putExtra("universal_pay_params", param);
        UniversalVerifyActivity activity = Robolectric.buildActivity(UniversalVerifyActivity.class, intent).setup().get();
        activity.verifyCallback.onSuccess(134, "code-1");
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getIntExtra("code", 0));
        assertEquals("code-1", result.getStringExtra("key_auth_code"));
        assertEquals(134, result.getIntExtra("key_channel_id", 0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void missingParamFinishesAtOnce() {
        UniversalVerifyActivity activity = Robolectric.buildActivity(UniversalVerifyActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
