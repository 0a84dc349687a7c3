package app.traffic;

/**
 * 路线上的路况提示，由路线数据携带。
 */
public class RouteAlert {
}
