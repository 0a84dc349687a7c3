package navmodel;

/**
 * Navigation contract type: RouteModel.
 */
public class RouteModel {
    public static class AreaQueryResult {
    }
    public static class RouteLabel {
    }
    public static class RouteLink {
    }
    public static class RouteSegment {
    }
    public static class RouteState {
    }
    public static class RouteSummary {
    }
}
