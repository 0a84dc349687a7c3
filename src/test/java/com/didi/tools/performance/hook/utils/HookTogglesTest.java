/*
 * Robolectric tests for HookToggles, which combine an Apollo toggle with a comma-separated
 * black_models list compared against Build.MODEL.
 */
package com.didi.tools.performance.hook.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class HookTogglesTest {

    @Test
    public void blackListedModelTurnsTheHookOff() throws Exception {
        ShadowBuild.setModel("B2");
        // Entries are trimmed, so B2 matches despite the space after the comma.
        Apollo.setToggle("thread_suspend_abort_hook", true, new JSONObject().put("black_models", "A1, B2"));
        assertFalse(HookToggles.isThreadSuspendAbortHookEnabled());
        // Matching is case-sensitive: b2 is not in the list, so the hook stays on.
        ShadowBuild.setModel("b2");
        assertTrue(HookToggles.isThreadSuspendAbortHookEnabled());
    }

    @Test
    public void toggleOffOrEmptyListDecidesAlone() throws Exception {
        // With the toggle off the result is false even though the list is empty; with it on and no
        // params the result is true.
        Apollo.setToggle("hook_io_thread_count_check", false, new JSONObject().put("black_models", ""));
        assertFalse(HookToggles.isHookIoThreadCountCheckEnabled());
        Apollo.setToggle("hook_io_thread_count_check", true, null);
        assertTrue(HookToggles.isHookIoThreadCountCheckEnabled());
    }
}
