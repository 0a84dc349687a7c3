// Stand-in for the navigation SDK's presenter/view contracts (obfuscated member names kept): the
// controller contract, whose X0 hook the SDK calls when the route's traffic is reset.
package com.didi.nav.sdk.common.navigation;

public interface DiDiNavigationContract {

    interface fiftytworlvfgrgx_2 {
        void X0();
    }
}
