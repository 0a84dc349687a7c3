package setup;

import android.content.Context;

/**
 * 上报模块初始化：保存应用 Context。
 */
public final class ReporterInit {

    private static volatile Context appContext;

    private ReporterInit() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getContext() {
        return appContext;
    }
}
