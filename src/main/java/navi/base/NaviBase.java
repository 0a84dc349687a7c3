package navi.base;

/**
 * Common base of the navigation contracts (NaviController, NaviMap).
 */
public interface NaviBase {
}
