/*
 * Checks the Omega events PoiTrack reports for the drop-off page duration and for the suggest tips
 * bar. Omega.trackedEvents accumulates across tests, so each test remembers the list size
 * beforehand and reads only the events added after that point.
 */
package poi;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.Omega;
import com.sdk.poibase.PoiSelectParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import poi.track.PoiTrack;

@RunWith(RobolectricTestRunner.class)
public class PoiTrackTest {

    @Test
    public void pageDurationSentInSeconds() {
        int before = Omega.trackedEvents().size();
        // With a null parameter, 2500 is reported as 2.5 and the passenger id falls back to an
        // empty string.
        PoiTrack.Companion.reportPageDuration(null, 2500);
        Omega.Event event = Omega.trackedEvents().get(before);
        assertEquals("map_wyc_select_dropoff_map_page_ex", event.name);
        assertEquals(2.5f, event.attrs.get("pub_page_duration"));
        assertEquals("", event.attrs.get("passenger_id"));
    }

    @Test
    public void tipsBarPageIdFollowsAddressType() {
        PoiSelectParam<Object, Object> param = new PoiSelectParam<>();
        // Address type 5 gives the page id "waypoint", and the user id comes from the callback.
        // The attribute is spelled "passager_id" in the event, as asserted.
        param.addressType = 5;
        param.getUserInfoCallback = () -> "u9";
        int before = Omega.trackedEvents().size();
        // true is reported as 1 under is_have_search_button.
        PoiTrack.Companion.reportSuggestTipsBarSwitch(param, null, true);
        // Address type 7 is used for the click event, and with it no page_id attribute is added at
        // all.
        param.addressType = 7;
        PoiTrack.Companion.reportSuggestTipsBarClick(param, "s");
        Omega.Event shown = Omega.trackedEvents().get(before);
        assertEquals("waypoint", shown.attrs.get("page_id"));
        assertEquals("u9", shown.attrs.get("passager_id"));
        assertEquals(1, shown.attrs.get("is_have_search_button"));
        assertEquals(false, Omega.trackedEvents().get(before + 1).attrs.containsKey("page_id"));
    }
}
