/*
 * Checks that the tracking manager forwards events only once a delegate is set: an event tracked
 * before that is dropped and not replayed later, and a later event reaches the delegate with its
 * params. tearDown clears the delegate because the manager is a shared singleton.
 */
package com.didi.sdk.business.core.msg.api.config;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TrackManagerTest {

    @After
    public void tearDown() {
        TrackManager.INSTANCE.setTrackDelegate(null);
    }

    @Test
    public void eventsGoToTheDelegateOnlyOnceOneIsSet() {
        List<String> seen = new ArrayList<>();
        TrackManager.INSTANCE.track("dropped", null);
        TrackManager.INSTANCE.setTrackDelegate((name, params) -> seen.add(name + params));
        Map<String, Object> params = new java.util.HashMap<>(Collections.singletonMap("k", 1));
        TrackManager.INSTANCE.track("e", params);
        // The delegate records name plus the map's string form, so "e{k=1}" shows that both
        // arrived unchanged.
        assertEquals(Collections.singletonList("e{k=1}"), seen);
    }
}
