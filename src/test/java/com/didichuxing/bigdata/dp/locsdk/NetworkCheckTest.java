/*
 * Checks that DNetWorkUtils.isOnline returns true when the active network's capabilities, set
 * through Robolectric shadows, include both INTERNET and VALIDATED.
 */
package com.didichuxing.bigdata.dp.locsdk;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkCheckTest {

    @Test
    public void validatedNetworkCountsAsOnline() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to the network returned by getActiveNetwork, so the shadow
        // reports them for the active network.
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        assertTrue(DNetWorkUtils.getInstance().isOnline(RuntimeEnvironment.getApplication()));
    }
}
