/*
 * A single final field; the route id is set once at construction.
 */
package route;

/**
 * 当前吸附（匹配）的导航路线：路线 id。
 */
public class MatchedRoute {
    public final String routeId;

    public MatchedRoute(String routeId) {
        this.routeId = routeId;
    }
}
