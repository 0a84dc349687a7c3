package navi.config;

/**
 * Navigation setting passed to NaviController: one switch, on until the driver navigation presenter
 * turns it off when it is created.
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
