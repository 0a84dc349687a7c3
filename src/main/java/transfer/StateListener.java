/*
 * Declares callbacks for start, stop, coded events with string maps, state changes.
 */
package transfer;

import java.util.Map;

public interface StateListener {
    void onStart();
    void onEvent(int event, Map<String, String> map);
    void onStop();
    void onStateChanged(int state);
}
