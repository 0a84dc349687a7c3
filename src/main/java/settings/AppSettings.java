package settings;

/**
 * 应用设置开关，司机端导航 Presenter 创建后关闭。
 */
public final class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    private volatile boolean enabled = true;

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
