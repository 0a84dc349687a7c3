/*
 * Checks which broadcasts InterceptViewResultListener sends for each pair of button arguments,
 * reading them from the shadow application's sent intents.
 */
package com.didi.sdk.business.core.carstatus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterceptViewResultListenerTest {

    private static List<Intent> sent() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void tripEndButtonSendsFinishOrResumeBroadcast() {
        InterceptViewResultListener listener = new InterceptViewResultListener();
        // Pair (2,4) sends the finish broadcast and (2,1) the resume-countdown one, while (1,1)
        // sends nothing, giving two intents in that order. Both are limited to the app's own
        // package.
        listener.onButtonClick(2, 4, null);
        listener.onButtonClick(2, 1, null);
        listener.onButtonClick(1, 1, null);
        List<Intent> intents = sent();
        assertEquals(2, intents.size());
        assertEquals("action_finish_trip_end_page", intents.get(0).getAction());
        assertEquals("action_finish_trip_end_page_resume_countdown", intents.get(1).getAction());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), intents.get(0).getPackage());
    }
}
