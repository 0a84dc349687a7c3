package app.base;

/**
 * 路段信息（路况分段），导航回调与 NavInfo 携带。
 */
public class RouteSectionInfo {
}
