package match;

/**
 * Navigation contract type: MatchedRouteInfo.
 */
public class MatchedRouteInfo {
}
