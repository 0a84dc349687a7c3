package app.model;

/**
 * 路线公告，没有公告时路线返回 null。
 */
public class RouteNotice {
}
