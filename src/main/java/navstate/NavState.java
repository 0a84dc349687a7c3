/*
 * Base of the navigation states: each holds the controller it acts on and applies itself in
 * execute().
 */
package navstate;

public abstract class NavState {
    public final NavController navigator;

    public NavState(NavController navigator) {
        this.navigator = navigator;
    }

    public abstract void execute();
}
