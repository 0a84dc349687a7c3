// Stand-in for the maker's safety SDK: the helper behind a guide page (no member called).
package com.didi.safety.onesdk.business;

public class GuideHelper {
}
