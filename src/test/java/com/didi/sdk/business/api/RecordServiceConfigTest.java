/*
 * Checks three things: how the audio record config is parsed, what its defaults are, and how the
 * popup location builder fills its fields. Parsing goes through offMain, which runs the call on a
 * worker thread and hands back either the value or the failure wrapped in ExecutionException.
 * Calling the parser directly on the test thread, which the Robolectric runner uses as the main
 * thread, is expected to throw IllegalStateException.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
public class RecordServiceConfigTest {

    /**
     * Uses a fresh single-thread executor and blocks on future.get, so the caller gets the task's
     * value or an ExecutionException whose cause is the task's own exception. The shutdown in
     * finally lets the worker thread end even when the task throws.
     */
    private static <T> T offMain(Callable<T> task) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Future<T> future = executor.submit(task);
            return future.get();
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void configIsParsedFromServerJsonOffTheMainThread() throws Exception {
        RecordServiceProvider.AudioRecordConfig config = offMain(() ->
                RecordServiceProvider.AudioRecordConfig.fromJson2(
                        "{\"max_retry\":3,\"microphone_no_response_time\":2}"));
        assertEquals(3, config.getMaxUploadRetry());
        // The server sends microphone_no_response_time in seconds and the getter returns
        // milliseconds, so 2 becomes 2000.
        assertEquals(2000, config.getGrantPermissionTimeout());
    }

    @Test
    public void parsingOnTheMainThreadOrWithEmptyTextIsRefused() throws Exception {
        try {
            // Runs on the test thread itself, so the parser must refuse before it reads anything.
            RecordServiceProvider.AudioRecordConfig.fromJson2("{\"max_retry\":3}");
            fail("main thread must be refused");
        } catch (IllegalStateException expected) {
        }
        try {
            offMain(() -> RecordServiceProvider.AudioRecordConfig.fromJson2(""));
            fail("empty json must be refused");
        } catch (java.util.concurrent.ExecutionException e) {
            // A failure inside offMain arrives wrapped, so the refusal of empty text is checked
            // through its cause.
            assertTrue(e.getCause() instanceof NullPointerException);
        }
    }

    @Test
    public void defaultConfigReturnsTimesInMilliseconds() {
        RecordServiceProvider.AudioRecordConfig config = RecordServiceProvider.AudioRecordConfig.createDefault();
        // Defaults are in milliseconds: 600000 is ten minutes and 180000 is three minutes, while
        // the second prolonged time defaults to 0.
        assertEquals(600000, config.getProlongedRecordTime());
        assertEquals(180000, config.getGrantPermissionTimeout());
        assertEquals(5, config.getMaxUploadRetry());
        assertEquals(0, config.getProlongedRecordTime2());
    }

    @Test
    public void popupLocationBuilderDefaultsToBottomEndOnTheScreen() {
        RecordServiceProvider.PopupHost.PopupLocation location =
                new RecordServiceProvider.PopupHost.PopupLocation.PopupLocationBuilder()
                        .setPosition(10, 20).useScreenRegion().build();
        // With no gravity set, the builder gives END|BOTTOM and MODE_NEG_ONE, and useScreenRegion
        // makes the active region exactly the system display size.
        assertEquals(Gravity.END | Gravity.BOTTOM, location.getGravity());
        assertEquals(RecordServiceProvider.PopupHost.PopupLocation.MODE_NEG_ONE, location.getMode());
        assertEquals(10, location.getX());
        assertEquals(20, location.getY());
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        assertEquals(dm.widthPixels, location.getActiveRegion().width());
        assertEquals(dm.heightPixels, location.getActiveRegion().height());
    }
}
