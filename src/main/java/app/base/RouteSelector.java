/*
 * Applies a route choice held in a mutable RouteSelection.
 */
package app.base;

public interface RouteSelector {
    void applySelection(RouteSelection selection);

    /**
     * A new selection starts unselected: routeIndex -1, state STATE_NONE and score 0.
     */
    class RouteSelection {
        public static final int STATE_NONE = 0;
        public static final int STATE_SELECTED = 1;
        public static final int STATE_PENDING = 2;

        public int routeIndex = -1;
        public int state = STATE_NONE;
        public float score = 0.0f;
    }
}
