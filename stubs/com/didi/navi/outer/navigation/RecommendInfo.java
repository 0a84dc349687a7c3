// Stand-in for the navigation SDK's route recommend info, handed along with a planned route; no
// member is read.
package com.didi.navi.outer.navigation;

public class RecommendInfo {
}
