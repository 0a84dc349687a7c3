package com.peltelin.driver.order_serving.push;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.dpush.PushRecvDataManager;
import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServingPushReceiversTest {

    @Test
    public void noLocationPushReachesItsReceiverThroughThePushFacade() {
        int before = Omega.trackedEvents().size();
        String json = "{\"type\":991005,\"data\":{\"oid\":\"o1\",\"orderStatus\":4}}";
        PushRecvDataManager.getInstance().dispatch(1, json.getBytes(StandardCharsets.UTF_8));

        List<Omega.Event> events = Omega.trackedEvents().subList(before, Omega.trackedEvents().size());
        Omega.Event event = events.stream().filter(e -> e.name.equals("hh_tech_serving_no_location_push_resp_ck"))
                .findFirst().orElseThrow(AssertionError::new);
        assertEquals("o1", event.attrs.get("oid"));
        assertEquals(4, event.attrs.get("order_status"));
    }
}
