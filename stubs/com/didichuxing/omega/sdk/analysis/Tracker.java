// Stand-in for the maker's Omega analytics SDK tracker (com.didichuxing.omega.sdk.analysis.Tracker):
// records each reported throwable in memory, as the SDK would queue it for upload.
package com.didichuxing.omega.sdk.analysis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tracker {

    /** Reported errors, oldest first: "tag: message". */
    public static final List<String> REPORTED = Collections.synchronizedList(new ArrayList<>());

    public static void trackGood(String tag, Throwable throwable) {
        REPORTED.add(tag + ": " + throwable);
    }
}
