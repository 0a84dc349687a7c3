/*
 * Exercises three small serving helpers and reads the results from the recorded event list: the
 * voice assistant helper's task lifecycle, the card-switch event and the evaluate option-state
 * event. The helper last() returns the newest entry of Omega.trackedEvents, so each assertion
 * depends on the call just before it having recorded an event.
 */
package com.peltelin.driver.order_serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateUtil;
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper;
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantOmegaUtil;
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask;
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class ServingHelpersTest {

    /**
     * Fails with an index of -1 on an empty event list, so a tracking call must run first.
     */
    private static Omega.Event last() {
        List<Omega.Event> events = Omega.trackedEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void voiceTaskIsCreatedInitialisedAndDispatched() {
        IAssistantRecognizeTask task = VoiceAssistantHelper.INSTANCE.createRecognizeTask(
                new com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback() { });
        AssistantRecognizeTask real = (AssistantRecognizeTask) task;
        assertTrue(real.getInitialized());
        VoiceAssistantHelper.INSTANCE.dispatchRecognize(task, 1L, "p1", 2, 3, 4, Arrays.asList("yes"));
        // A null task is ignored; after this call the request list still holds the single p1
        // request.
        VoiceAssistantHelper.INSTANCE.dispatchRecognize(null, 1L, "p2", 2, 3, 4, null);
        assertEquals(1, real.getRequests().size());
        assertEquals("p1", real.getRequests().get(0).getProcessId());
        VoiceAssistantHelper.INSTANCE.updateNeedCallback(task, true);
        assertTrue(real.getNeedCallback());
        // After release, the earlier p1 request is gone and a new dispatch to the same task adds
        // nothing, so the list ends up empty.
        VoiceAssistantHelper.INSTANCE.releaseTask(task);
        VoiceAssistantHelper.INSTANCE.dispatchRecognize(task, 2L, "p3", 2, 3, 4, null);
        assertTrue(real.getRequests().isEmpty());
        assertFalse(VoiceAssistantHelper.INSTANCE.getVoiceDataSource() != null);
    }

    @Test
    public void voiceCardSwitchCarriesOrderIdOnlyWhenPresent() {
        VoiceAssistantOmegaUtil.trackCardSwitch("o1");
        assertEquals("hh_voice_assistant_card_sw", last().name);
        assertEquals("o1", last().attrs.get("order_id"));
        VoiceAssistantOmegaUtil.trackCardSwitch(null);
        // With a null order id the event has no attributes at all, not an order_id key holding
        // null.
        assertTrue(last().attrs.isEmpty());
    }

    @Test
    public void evaluateOptionStateIsOneOrZero() {
        // Any value other than 1 is recorded as 0: here 2 gives 0, then 1 gives 1.
        EvaluateUtil.setOptionState(2);
        assertEquals(0, last().attrs.get("option_state"));
        EvaluateUtil.setOptionState(1);
        assertEquals(1, last().attrs.get("option_state"));
    }
}
