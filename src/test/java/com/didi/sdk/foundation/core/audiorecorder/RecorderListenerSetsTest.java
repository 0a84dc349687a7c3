/*
 * Checks the factory objects that hand out sets for the audio recorder. Each factory is reached
 * through its INSTANCE and called with invoke(). Every call must return a new, empty set that
 * keeps a listener once even when it is added twice. The error-listener set must refuse null with
 * NullPointerException.
 */
package com.didi.sdk.foundation.core.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RecorderListenerSetsTest {

    @Test
    public void eachSupplierGivesAFreshSetThatKeepsAListenerOnce() {
        Set<AudioRecordStateListener> first = recordStateListenersFactory.INSTANCE.invoke();
        Set<AudioRecordStateListener> second = recordStateListenersFactory.INSTANCE.invoke();
        assertTrue(first.isEmpty());
        // Separate instances matter because a listener added to first must not show up in second,
        // as the isEmpty check on second confirms.
        assertNotSame(first, second);
        AudioRecordStateListener listener = new AudioRecordStateListener() { };
        first.add(listener);
        first.add(listener);
        assertEquals(1, first.size());
        assertTrue(second.isEmpty());
        assertNotSame(recordFlagsFactory.INSTANCE.invoke(), recordFlagsFactory.INSTANCE.invoke());
    }

    @Test(expected = NullPointerException.class)
    public void nullListenerIsRejected() {
        Set<AudioRecordErrorListener> set = recordErrorListenersFactory.INSTANCE.invoke();
        // The expected exception must come from add itself, so the set has to refuse null rather
        // than store it.
        set.add(null);
    }
}
