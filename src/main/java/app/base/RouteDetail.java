package app.base;

/**
 * Navigation contract type: RouteDetail.
 */
public class RouteDetail {
    public static class LinkInfo {
    }
}
