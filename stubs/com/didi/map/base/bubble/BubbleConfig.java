// Stand-in for the maker's map SDK bubble settings: whether the v2 icon set is drawn (off by default).
package com.didi.map.base.bubble;

public final class BubbleConfig {
    public static volatile boolean useV2Icons = false;

    private BubbleConfig() {
    }
}
