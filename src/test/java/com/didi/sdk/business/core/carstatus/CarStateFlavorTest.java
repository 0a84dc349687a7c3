/*
 * Checks how a get-online-status response drives the car status, the location report interval and
 * the broadcasts it sends. It also checks that an audio record notification starts recording that
 * the record service can stop. Broadcasts are read from the shadow application, which keeps every
 * intent sent during the test in order.
 */
package com.didi.sdk.business.core.carstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.didi.sdk.business.api.RecordServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import tz.ServiceLoader;

@RunWith(RobolectricTestRunner.class)
public class CarStateFlavorTest {

    /**
     * Every response built here has isRecordPermission 1, which the success broadcast carries as
     * recordProtocolFlag 1.
     */
    private static OnlineStateBusinessServiceProvider.GetOnlineStatusResponse response(int errno, int needOffline, int isOnline) {
        OnlineStateBusinessServiceProvider.GetOnlineStatusResponse resp = new OnlineStateBusinessServiceProvider.GetOnlineStatusResponse();
        resp.errno = errno;
        resp.data = new OnlineStateBusinessServiceProvider.GetOnlineStatusResponse.Data();
        resp.data.needOffline = needOffline;
        resp.data.isOnline = isOnline;
        resp.data.isRecordPermission = 1;
        return resp;
    }

    private static List<Intent> sent() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void onlineQuerySyncsStateReportIntervalAndBroadcasts() {
        // errno 0 with isOnline 1 marks the car started off, sets the interval to 9999 and sends
        // the first broadcast. The call with isOnline 0 that follows sets 10000 and sends
        // action_car_status_off as the second broadcast.
        CarStateFlavor.handleGetOnlineResponse(response(0, 0, 1));
        assertTrue(CarStatusManager.getInstance().isStartOff());
        assertEquals(9999, LocationReportBusinessService.getInstance().getReportInterval());
        assertEquals("action_start_off_success", sent().get(0).getAction());
        assertEquals(1, sent().get(0).getIntExtra("recordProtocolFlag", -1));

        CarStateFlavor.handleGetOnlineResponse(response(0, 0, 0));
        assertFalse(CarStatusManager.getInstance().isStartOff());
        assertEquals(10000, LocationReportBusinessService.getInstance().getReportInterval());
        assertEquals("action_car_status_off", sent().get(1).getAction());
    }

    @Test
    public void needOfflineEndsOffWithoutBroadcastAndErrorsChangeNothing() throws Exception {
        CarStatusManager.getInstance().setOnline(true);
        // A nonzero errno and a null response both return null and leave the online state as it
        // was.
        assertNull(CarStateFlavor.handleGetOnlineResponse(response(5, 1, 0)));
        assertNull(CarStateFlavor.handleGetOnlineResponse(null));
        assertTrue(CarStatusManager.getInstance().isStartOff());

        // needOffline 1 ends off through a network request, so the server must be running and the
        // test waits for the state to flip; no broadcast is sent on this path.
        try (OnlineStatusServer server = new OnlineStatusServer()) {
            CarStateFlavor.handleGetOnlineResponse(response(0, 1, 1));
            OnlineStatusServer.await(() -> !CarStatusManager.getInstance().isStartOff());
        }
        assertFalse(CarStatusManager.getInstance().isStartOff());
        assertTrue(sent().isEmpty());
    }

    @Test
    public void notifyAudioRecordStartsRecordingThatTheRecordServiceEnds() {
        CarStateFlavor.notifyAudioRecord();
        assertTrue(AudioRecordService.getInstance().isRecording());
        // The provider loaded through ServiceLoader reports the recording that notifyAudioRecord
        // started, and its release stops it.
        RecordServiceProvider provider = ServiceLoader.load(RecordServiceProvider.class).get();
        assertTrue(provider.isRecording());
        provider.release();
        assertFalse(provider.isRecording());
    }
}
