// Stands in for the map voice-assistant SDK's guide-bubble tracker (obfuscated names kept):
// records each bubble show and click with its position, user and city.
package com.didi.map.sdk.assistant.business;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class fiftytwojmdzepif_2 {
    public static final List<String> SHOWN = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> CLICKED = Collections.synchronizedList(new ArrayList<>());

    private fiftytwojmdzepif_2() {
    }

    /** Guide bubble shown. */
    public static void fiftytwojmdzepif(double lat, double lng, String uid, String cityId) {
        SHOWN.add(lat + "," + lng + "," + uid + "," + cityId);
    }

    /** Guide bubble clicked. */
    public static void fiftytworlvfgrgx(double lat, double lng, String uid, String cityId) {
        CLICKED.add(lat + "," + lng + "," + uid + "," + cityId);
    }
}
