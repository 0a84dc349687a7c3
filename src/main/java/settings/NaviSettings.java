package settings;

/**
 * 导航设置开关，司机端导航 Presenter 创建后关闭。
 */
public final class NaviSettings {

    private static final NaviSettings INSTANCE = new NaviSettings();

    private volatile boolean enabled = true;

    private NaviSettings() {
    }

    public static NaviSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
