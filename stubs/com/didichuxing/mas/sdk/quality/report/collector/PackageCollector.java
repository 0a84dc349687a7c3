// Stand-in for the maker's quality SDK package collector: answers the running application's package name.
package com.didichuxing.mas.sdk.quality.report.collector;

import android.app.Application;

public class PackageCollector {

    public static String getPackageName() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getPackageName();
        } catch (Throwable e) {
            return null;
        }
    }
}
