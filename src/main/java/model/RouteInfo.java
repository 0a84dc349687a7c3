package model;

/**
 * 路名标签上的路线提示：active 时标签显示 text 并播放图标动画，否则显示路名。
 */
public class RouteInfo {
    public boolean active;
    public String text;

    public RouteInfo(boolean active, String text) {
        this.active = active;
        this.text = text;
    }
}
