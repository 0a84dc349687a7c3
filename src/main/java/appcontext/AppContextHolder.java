/*
 * Static volatile slot for the Application; getApplication returns null until setApplication has
 * been called.
 */
package appcontext;

import android.app.Application;

/**
 * 持有应用的 Application，供没有 Context 的代码取用。
 */
public class AppContextHolder {
    private static volatile Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
