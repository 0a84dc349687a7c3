package com.didi.nav.driving.sdk.navi;

import android.app.Activity;

/**
 * Stands in for the navigation SDK's self-driving navigation screen. The navigation engine is not
 * part of this build, so opening it does nothing here.
 */
public class SelfNaviActivity extends Activity {

    public static void O1() {
    }
}
