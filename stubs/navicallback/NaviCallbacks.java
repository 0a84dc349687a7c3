// Stand-in for the navigation SDK's navigation-event listener handed to its presenter; the
// presenter only keeps it, no callback is made without the engine.
package navicallback;

public interface NaviCallbacks {
}
