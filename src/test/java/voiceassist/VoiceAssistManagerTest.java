/*
 * Covers the voice assistant manager's navigation guide bubble, its report of bubble shows, its
 * switching to the navigation page, and the voice view listener. The bubble is only shown for a
 * non-null context, a signed-in user and the map_hmi_didi_assistant_guide toggle on. Recording a
 * show at the current time turns it off again. tearDown clears the user id, since the user manager
 * is shared by all tests.
 */
package voiceassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import account.UserManager;

import com.didi.map.outer.model.LatLng;
import com.didi.map.sdk.assistant.business.VoiceManager;
import com.didi.map.sdk.assistant.business.fiftytwojmdzepif_2;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import voiceview.VoiceView;

@RunWith(RobolectricTestRunner.class)
public class VoiceAssistManagerTest {

    @After
    public void tearDown() {
        UserManager.getInstance().setUserId("");
    }

    @Test
    public void guideBubbleNeedsUserToggleAndNotShownToday() {
        Context context = RuntimeEnvironment.getApplication();
        VoiceAssistManager manager = VoiceAssistManager.getInstance();
        // A null context and then a missing user id each give false.
        assertFalse(manager.shouldShowNavGuideBubble(null));
        assertFalse(manager.shouldShowNavGuideBubble(context));

        UserManager.getInstance().setUserId("u1");
        Apollo.setToggle("map_hmi_didi_assistant_guide", false, null);
        assertFalse(manager.shouldShowNavGuideBubble(context));
        Apollo.setToggle("map_hmi_didi_assistant_guide", true, null);
        assertTrue(manager.shouldShowNavGuideBubble(context));

        manager.setSelfNavLastShowTime(context, System.currentTimeMillis());
        assertFalse(manager.shouldShowNavGuideBubble(context));
    }

    @Test
    public void bubbleShowIsReportedOnlyForSignedInUser() {
        // fiftytwojmdzepif_2.SHOWN collects each reported show; its size is taken first so only
        // this test's entries are read.
        int before = fiftytwojmdzepif_2.SHOWN.size();
        VoiceAssistManager.getInstance().showNavGuideBubble(new LatLng(1, 2), "c");
        assertEquals(before, fiftytwojmdzepif_2.SHOWN.size());
        UserManager.getInstance().setUserId("u2");
        VoiceAssistManager.getInstance().showNavGuideBubble(new LatLng(1, 2), "c");
        // The entry joins latitude, longitude, user id and the last argument with commas.
        assertEquals("1.0,2.0,u2,c", fiftytwojmdzepif_2.SHOWN.get(before));
    }

    @Test
    public void navigationPageSwitchesAssistant() {
        VoiceAssistManager manager = VoiceAssistManager.getInstance();
        // Even null city data moves the assistant to navi_page in a navigating state. onNaviEnd
        // clears navigating and leaves no self-driving page.
        manager.setNaviCityData(null);
        assertEquals("navi_page", VoiceManager.fiftytwopsizx().page);
        assertTrue(VoiceManager.fiftytwopsizx().navigating);
        manager.onNaviEnd();
        assertFalse(VoiceManager.fiftytwopsizx().navigating);
        assertEquals(null, manager.getSelfDrivingPage());
    }

    @Test
    public void voiceViewStartAndStopToggleVoiceLayout() {
        FrameLayout layout = new FrameLayout(RuntimeEnvironment.getApplication());
        VoiceView view = new VoiceView(RuntimeEnvironment.getApplication());
        layout.addView(view);
        VoiceViewListener listener = new VoiceViewListener();
        // The listener marks the voice view's parent layout as activated on start and clears it on
        // stop.
        listener.onVoiceStart(view);
        assertTrue(layout.isActivated());
        listener.onVoiceStop(view);
        assertFalse(layout.isActivated());
    }
}
