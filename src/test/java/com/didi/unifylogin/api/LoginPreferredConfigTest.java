/*
 * Checks that LoginPreferredConfig.setForceLogout(true) marks the stored login as force-logged-out
 * and no longer token-valid. setForceLogout(false) clears only the config's own flag and leaves
 * the store's flag set.
 */
package com.didi.unifylogin.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.unifylogin.store.LoginStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPreferredConfigTest {

    @Test
    public void forceLogoutReachesTheStoreOnlyWhenTurnedOn() {
        LoginStore.getInstance().saveLoginInfo("t", "c", 1, 3);
        LoginPreferredConfig.setForceLogout(true);
        assertTrue(LoginStore.getInstance().isForceLogout());
        assertFalse(LoginStore.getInstance().isTokenValid());

        LoginPreferredConfig.setForceLogout(false);
        assertFalse(LoginPreferredConfig.isForceLogout());
        // The store keeps force logout on, so turning it off in the config does not undo it there.
        assertTrue(LoginStore.getInstance().isForceLogout());
    }
}
