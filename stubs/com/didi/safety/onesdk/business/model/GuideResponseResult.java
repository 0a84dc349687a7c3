// Stand-in for the maker's safety SDK: the guide configuration a server answers with.
package com.didi.safety.onesdk.business.model;

public class GuideResponseResult {
    /** One guide card. */
    public static class Card {
    }

    /** The colours a guide view is drawn in. */
    public static class ViewColor {
    }
}
