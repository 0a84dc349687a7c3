/*
 * Declares the callbacks a map component implements for lifecycle, progress, visibility,
 * completion, error and cancel, plus queries for status, speed and a State snapshot of center,
 * zoom and flags.
 */
package app.map;

import com.didi.map.core.point.DoublePoint;

public interface MapListener {
    void onStart();

    void onStop();

    void onPause();

    int getStatus();

    void onResume();

    void onDestroy();

    void onProgress(int progress);

    void setVisible(boolean visible);

    void onFinish();

    void onError();

    void onCancel();

    State getState();

    int getSpeed();

    class State {
        public State() {}

        public DoublePoint center;
        public float zoom;
        public boolean visible;
        public boolean ready;
    }
}
