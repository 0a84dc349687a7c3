// Stands in for the hybrid-container SDK's dev-mode runtime record (com.didi.onehybrid.devmode.FusionRuntimeInfo,
// obfuscated names kept): the urls served from cache and from network, and white-screen results.
package com.didi.onehybrid.devmode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FusionRuntimeInfo {
    public final List<String> cachedUrls = Collections.synchronizedList(new ArrayList<>());
    public final List<String> networkUrls = Collections.synchronizedList(new ArrayList<>());
    public final List<String> whiteScreenUrls = Collections.synchronizedList(new ArrayList<>());

    /** A url served from the resource cache. */
    public void fiftytwojmdzepif(String url) {
        cachedUrls.add(url);
    }

    /** A url loaded from the network. */
    public void fiftytworlvfgrgx(String url) {
        networkUrls.add(url);
    }
}
