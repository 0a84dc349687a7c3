/*
 * Checks VoiceRecorder under Robolectric: the constructor creates the save dir, start and release
 * drive the listener callbacks and leave an .amr file there, and an idle recorder reports zero
 * amplitude.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.MediaRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Callbacks from the listener below, in the order they fired.
     */
    private final List<String> events = new ArrayList<>();

    private VoiceRecorder.RecordListener listener() {
        return new VoiceRecorder.RecordListener() {
            @Override
            public void onRecordStart(MediaRecorder mr) {
                events.add("start");
            }

            @Override
            public void onRecordStop(MediaRecorder mr) {
                events.add("stop");
            }

            @Override
            public void onRecordError(MediaRecorder mr, int what, int extra) {
                events.add("error");
            }

            @Override
            public void onRecordInfo(MediaRecorder mr, int what, int extra) {
                events.add("info");
            }

            @Override
            public void onRecordException(Exception e) {
                events.add("exception:" + e);
            }
        };
    }

    @Test
    public void startThenStopGivesTimestampedAmrInSaveDir() {
        // A set-up Activity is passed to the start and release calls, which take it as their first
        // argument.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String dir = new File(tmp.getRoot(), "voice").getAbsolutePath();
        VoiceRecorder recorder = new VoiceRecorder(dir, listener());
        // The constructor itself creates the save dir.
        assertTrue(new File(dir).isDirectory());

        recorder.startRecording(activity);
        assertEquals(List.of("start"), events);
        assertTrue(recorder.isRecording());

        // releaseRecorder returns the output path and leaves the recorder stopped with its
        // MediaRecorder field nulled.
        String path = recorder.releaseRecorder(activity, false);
        assertEquals(dir, new File(path).getParent());
        // The name is 17 digits plus ".amr", the timestamped form the test checks for.
        assertTrue(new File(path).getName().matches("\\d{17}\\.amr"));
        assertEquals(recorder.getOutputFile().getAbsolutePath(), path);
        assertFalse(recorder.isRecording());
        assertNull(recorder.recorder);
    }

    @Test
    public void quietOrIdleRecorderGivesLowestLevel() {
        // The constructor and the calls below accept a null listener.
        VoiceRecorder recorder = new VoiceRecorder(tmp.getRoot().getAbsolutePath(), null);
        assertEquals(0D, recorder.getAmplitudeDb(), 0D);
        // Zero dB maps to level 2, the lowest level this test expects.
        assertEquals(2, recorder.getVolumeLevel());
        assertFalse(recorder.hasRecording());
        // Stopping with no recording returns null.
        assertNull(recorder.stopRecording(null, false));
    }
}
