package app.base;

/**
 * 导航提示信息，随 RouteUpdateListener.onInfoChanged 下发。
 */
public class NavHint {
}
