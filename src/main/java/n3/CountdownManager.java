/*
 * Tracks countdown ranges for indexed entries plus one default countdown built from
 * CountdownConfig. A Countdown with either bound equal to UNSET is invalid, so its getters report
 * 0 and updates on it return false. Successful updates call touch, which sets the touched flag and
 * records lastUpdateTime. updateIndex clears the flag, moves currentIndex, and then invalidates or
 * resets each mapped countdown by comparing its key with the new index.
 */
package n3;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

public final class CountdownManager {

    public static final int UNSET = Integer.MIN_VALUE;

    public static class Countdown {
        public final int key;
        public int startValue;
        public int endValue;

        public Countdown(int key, int startValue, int endValue) {
            this.key = key;
            this.startValue = startValue;
            this.endValue = endValue;
        }

        public static int assignStart(Countdown doc, int startValue) {
            doc.startValue = startValue;
            return startValue;
        }

        public static int assignEnd(Countdown doc, int endValue) {
            doc.endValue = endValue;
            return endValue;
        }

        /**
         * Invalid countdowns read as 0, so the sentinel never reaches callers.
         */
        public int getStartValue() {
            if (isInvalid()) return 0;
            return startValue;
        }

        public int getEndValue() {
            if (isInvalid()) return 0;
            return endValue;
        }

        public int getKey() {
            return key;
        }

        public void setRange(int startValue, int endValue) {
            this.startValue = startValue;
            this.endValue = endValue;
        }

        public boolean isInvalid() {
            return startValue == UNSET || endValue == UNSET;
        }
    }

    public final CountdownConfig config;
    /**
     * Starts at -1, before any index; volatile makes writes from updateIndex visible to other
     * threads.
     */
    public volatile int currentIndex = -1;
    @NonNull
    public final Countdown defaultCountdown;
    @SuppressLint("UseSparseArrays")
    public final Map<Integer, Countdown> countdowns = new HashMap<>();
    public boolean touched;
    public long lastUpdateTime;

    /**
     * Start is durationSeconds when positive, else durationMinutes in seconds: durationSeconds 0
     * and durationMinutes 5 give 300.
     */
    public CountdownManager(CountdownConfig config) {
        this.config = config;
        int duration = config.durationSeconds;
        if (duration > 0) {
            defaultCountdown = new Countdown(-1, duration, config.endValue);
        } else {
            defaultCountdown = new Countdown(-1, config.durationMinutes * 60,
                    config.endValue);
        }
    }

    public boolean isTouched() {
        return touched;
    }

    public Countdown getCountdown(int key) {
        return countdowns.get(key);
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public final void touch() {
        if (!touched) {
            touched = true;
        }
        lastUpdateTime = HWSystem.currentTime();
    }

    /**
     * Unlike the constructor, this always uses durationMinutes * 60 and ignores durationSeconds.
     */
    public void resetDefaultCountdown() {
        defaultCountdown.setRange(config.durationMinutes * 60,
                config.endValue);
    }

    public Countdown getDefaultCountdown() {
        return defaultCountdown;
    }

    /**
     * If either default bound is UNSET this returns false without calling touch; otherwise
     * duration becomes the start and passedTime the end.
     */
    public boolean startCountdown(int duration, int passedTime) {
        if (defaultCountdown.isInvalid()) return false;
        touch();
        Countdown.assignStart(defaultCountdown, duration);
        Countdown.assignEnd(defaultCountdown, passedTime);
        return true;
    }

    public void clearCountdowns() {
        countdowns.clear();
    }

    /**
     * A missing key or an invalidated entry returns false without calling touch.
     */
    public boolean updateCountdown(int index, int duration, int passedTime) {
        Countdown countdown = countdowns.get(index);
        if (countdown == null || countdown.isInvalid()) return false;
        touch();
        Countdown.assignEnd(countdown, passedTime);
        Countdown.assignStart(countdown, duration);
        return true;
    }

    /**
     * Example: with keys 2, 3 and 5 and index 3, entries 2 and 3 get UNSET bounds and read as 0,
     * while 5 resets to durationMinutes * 60, such as 600 for 10 minutes, and config.endValue.
     */
    public void updateIndex(int index) {
        touched = false;
        currentIndex = index;
        for (Map.Entry<Integer, Countdown> entry : countdowns.entrySet()) {
            Countdown countdown = entry.getValue();
            if (countdown == null) continue;
            // Countdowns at or before the current index are invalidated, later ones reset
            if (entry.getKey() <= currentIndex) {
                Countdown.assignEnd(countdown, UNSET);
                Countdown.assignStart(countdown, UNSET);
            } else {
                countdown.setRange(
                        config.durationMinutes * 60,
                        config.endValue);
            }
        }
    }
}
