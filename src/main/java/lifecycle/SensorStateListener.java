/*
 * Callback pair notified when sensor collection starts and when it stops.
 */
package lifecycle;

public interface SensorStateListener {

    void onStart();

    void onStop();
}
