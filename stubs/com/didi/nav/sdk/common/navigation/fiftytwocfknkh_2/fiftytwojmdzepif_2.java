// Stand-in for the navigation SDK's route-plan callback (obfuscated names kept): a planned route with
// its recommend info, a failure message, or a cancel.
package com.didi.nav.sdk.common.navigation.fiftytwocfknkh_2;

import com.didi.navi.outer.navigation.RecommendInfo;

import app.base.RouteInfo;

public interface fiftytwojmdzepif_2 {
    void fiftytwogalov(RouteInfo route, RecommendInfo recommendInfo);

    void fiftytworlvfgrgx(String errMessage);

    void fiftytwojmdzepif();
}
