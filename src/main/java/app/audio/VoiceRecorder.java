/*
 * Records microphone audio into a timestamped AMR file under saveDir and reports events to a
 * RecordListener. startRecording builds a fresh MediaRecorder, configures and prepares it, then
 * requests audio focus; only when focus is granted does it play a short beep and start capture.
 * stopRecording halts and resets the recorder, gives up focus and returns the file path.
 * releaseRecorder then frees the recorder and clears the recording flag. While capture runs,
 * getAmplitudeDb and getVolumeLevel turn the recorder's peak amplitude into a rough decibel value
 * and a level, and setup failures go to onRecordException and a log rather than being thrown.
 */
package app.audio;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;

import com.didi.sdk.keyreport.R;
import com.didi.sdk.keyreport.tools.KeyReportLog;
import com.peltelin.driver.util.ServiceUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.ReportKeys;

import app.map.poi.ReportLogger;

/**
 * 录音
 */
public class VoiceRecorder {

    public static final int RECORD_REQUEST_CODE = 0xD;

    /**
     * Null before startRecording and after releaseRecorder; getAmplitudeDb checks for null, while
     * stopRecording and releaseRecorder catch the exception a null recorder causes.
     */
    public MediaRecorder recorder;

    /**
     * Set at each setup to a millisecond timestamp plus .amr; stopRecording builds the path it
     * returns from this and saveDir.
     */
    public String fileName;

    public File outputFile;

    public String saveDir;

    public AudioManager audioManager;

    /**
     * The millisecond pattern gives each start a new name unless two starts fall in the same
     * millisecond; SimpleDateFormat is not thread-safe, and it is used only inside the
     * synchronized recorderReady.
     */
    public final SimpleDateFormat dateFormat;

    public RecordListener listener;

    /**
     * Set true when capture starts and cleared only by releaseRecorder; stopRecording leaves it
     * true.
     */
    public boolean recording;

    public VoiceRecorder(String dir, RecordListener listener) {
        this.saveDir = dir;
        dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        this.listener = listener;
        initSaveDir();
    }

    /**
     * recorderReady replaces this field with saveDir plus a new file name, so a file set here
     * lasts only until the next recording is set up.
     */
    public boolean setOutputFile(File outputFile) {
        this.outputFile = outputFile;
        return true;
    }

    synchronized public void startRecording(Activity context) {
        createRecorder(context);
    }

    /**
     * Integer-divides the peak by 600, then takes 20·log10 and truncates: a peak of 32767 gives
     * 54, about 34.6, so 34, and any peak under 1200 gives 0. MediaRecorder reports the peak since
     * the previous query, so each call starts a new measuring window.
     */
    public final double getAmplitudeDb() {
        if (recorder == null) {
            return 0D;
        }
        int raw = recorder.getMaxAmplitude() / 600;

        return raw > 1 ? (int) (20 * Math.log10(raw)) : 0;
    }

    public boolean deleteFile() {
        if (outputFile != null) {
            return outputFile.delete();
        }
        return false;
    }

    public boolean hasRecording() {
        return outputFile != null && outputFile.exists() && outputFile.length() > 0;
    }

    /**
     * Opens the file with a temporary MediaPlayer only to read its length in milliseconds, then
     * releases it; returns 0 when there is no file or the player cannot be created.
     */
    synchronized public int getDuration(Context ctx) {
        if (outputFile != null && outputFile.exists()) {
            MediaPlayer player = MediaPlayer.create(ctx, Uri.fromFile(outputFile));
            if (player == null) {
                return 0;
            } else {
                int duration = player.getDuration();
                player.release();
                return duration;
            }
        } else {
            return 0;
        }
    }

    /**
     * Each step sits in a try, so a recorder that never started, or is null, still reaches the
     * return; a path is returned whenever a file name was set, even if nothing was captured.
     */
    public final synchronized String stopRecording(Activity context, boolean withRing) {
        try {
            recorder.stop();
        } catch (Exception ignore) {
        }
        try {
            if (withRing) {
                playBeep(context);
            }
            // reset returns the recorder to idle without freeing it; native resources are freed
            // only in releaseRecorder.
            recorder.reset();
            audioManager.abandonAudioFocus(focusListener);
        } catch (Exception ignore) {
        }
        if (fileName == null) {
            return null;
        }
        return new File(saveDir, fileName).getAbsolutePath();
    }

    public final void initSaveDir() {
        File dir = new File(this.saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Stops first, then detaches the info listener and frees the native recorder; recording again
     * afterwards needs another startRecording.
     */
    synchronized public String releaseRecorder(Activity context, boolean withRing) {
        String outFile = stopRecording(context, withRing);
        try {
            recorder.setOnInfoListener(null);
            recorder.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.recorder = null;
        recording = false;
        return outFile;
    }

    public File getOutputFile() {
        return this.outputFile;
    }

    /**
     * Only a permanent loss acts: the listener is told to stop and focus is given up, but the
     * recorder is not stopped here. Transient losses and regaining focus are ignored.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (listener != null) {
                        listener.onRecordStop(recorder);
                    }
                    audioManager.abandonAudioFocus(focusListener);
                    break;
            }
        }
    };

    public final void startRecorder() {
        recorder.start();
        recording = true;
        if (listener != null) {
            listener.onRecordStart(recorder);
        }
    }

    /**
     * Plays the beep at the ring stream's volume fraction and stops and releases it after 2000 ms;
     * new Handler binds to the calling thread's Looper, so the caller must be on a thread that has
     * one, such as the main thread.
     */
    public final void playBeep(Context ctx) {

        AudioManager audio = (AudioManager) ServiceUtils.getSystemService(ctx, Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_RING);
        final int current = audio.getStreamVolume(AudioManager.STREAM_RING);
        final MediaPlayer beep = MediaPlayer.create(ctx, R.raw.report_dd_speech_asr);
        if (beep != null) {
            playWithVolume(beep, current, max);
        }
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (beep != null) {
                    beep.stop();
                    beep.release();
                }
            }
        }, 2000);


    }

    public final void playWithVolume(MediaPlayer player, int current, int max) {
        // Casts before dividing so the ratio keeps its fraction: current 5 of max 7 gives about
        // 0.71, not 0.
        float volume = (float) current / max;
        player.setVolume(volume, volume);
        player.start();
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * MediaRecorder needs this order: audio source, then output format, then encoder and output
     * file, then prepare; a step out of order throws IllegalStateException, which the outer catch
     * reports.
     */
    public final synchronized void recorderReady(final Activity context) {
        try {
            initSaveDir();
            fileName = dateFormat.format(new Date()) + ".amr";
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setAudioEncodingBitRate(65536);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // When this limit is reached, MediaRecorder stops and reports it through the info
            // listener set in createRecorder, which forwards it to onRecordInfo.
            recorder.setMaxDuration(ReportKeys.LONG_TIMEOUT_MS);
            outputFile = new File(saveDir, fileName);
            recorder.setOutputFile(outputFile.getAbsolutePath());
            recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    if (listener != null) {
                        listener.onRecordError(mr, what, extra);
                    }
                }
            });
            // A failed prepare returns early, leaving the recorder configured but not started and
            // recording false.
            try {
                recorder.prepare();
            } catch (final Exception e) {
                if (listener != null) {
                    listener.onRecordException(e);
                }
                ReportLogger.logError("ONE_KEY_REPORT_BAMAI", "resumeAudioRecord  recorder Exception: %s", e.getMessage());
                return;
            }
            try {
                audioManager =
                        (AudioManager) ServiceUtils.getSystemService(context, Context.AUDIO_SERVICE);
                int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                // Capture starts only when focus is granted; on refusal the prepared recorder
                // stays unstarted and no listener method is called.
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    playBeep(context);
                    startRecorder();
                } else {
                    KeyReportLog.logInfo("ReportJoey", "requestAudioFocus failed.");
                }
            } catch (Exception e) {
                if(listener != null) {
                    listener.onRecordException(e);
                }
                ReportLogger.logError("ONE_KEY_REPORT_BAMAI", "requestAudioFocus exception : %s", e.getMessage());
            }
        } catch (Exception e1) {
            if (listener != null) {
                listener.onRecordException(e1);
            }
            ReportLogger.logError("ONE_KEY_REPORT_BAMAI", "resumeAudioRecord exception : %s ", e1.getMessage());
        }
    }

    public final void createRecorder(Activity context) {
        recorder = new MediaRecorder();
        // Attached before setup so max-duration and other info events reach onRecordInfo.
        recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {

            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                if (listener != null) {
                    listener.onRecordInfo(mr, what, extra);
                }
            }
        });
        recorderReady(context);
    }

    /**
     * Maps the decibel estimate to 5 dB bands: under 10 gives 2, 10 to under 15 gives 3, and so on
     * up to 30 to under 35, which gives 7; for example 22 dB gives 5.
     */
    public int getVolumeLevel() {

        int level;

        double volume = getAmplitudeDb();

        if (volume < 10) {
            level = 2;
        } else if (volume >= 10 && volume < 15) {
            level = 3;
        } else if (volume >= 15 && volume < 20) {
            level = 4;
        } else if (volume >= 20 && volume < 25) {
            level = 5;
        } else if (volume >= 25 && volume < 30) {
            level = 6;
        } else if (volume >= 30 && volume < 35) {
            level = 7;
        } else {
            level = 3;
        }

        return level;
    }

    /**
     * onRecordStop fires only on permanent audio focus loss, not from stopRecording;
     * onRecordException covers setup and focus-request failures.
     */
    public interface RecordListener {

        void onRecordStart(MediaRecorder mr);

        void onRecordStop(MediaRecorder mr);

        void onRecordError(MediaRecorder mr, int what, int extra);

        void onRecordInfo(MediaRecorder mr, int what, int extra);

        void onRecordException(Exception e);
    }
}
