/*
 * Robolectric tests for ILoginStoreApi over LoginStore. Being logged in needs both a token and a
 * uid. The full phone joins the country code and the stored phone, but only while logged in.
 * Business login holds for the ids checked until one's status is set to 0, and force logout makes
 * the token invalid.
 */
package com.didi.unifylogin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.unifylogin.country.CountryManager;
import com.didi.unifylogin.store.LoginStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tz.ServiceLoader;

@RunWith(RobolectricTestRunner.class)
public class LoginStoreApiTest {

    @Test
    public void loggedInNeedsTokenAndUid() {
        // The implementation is obtained through tz.ServiceLoader by its interface.
        ILoginStoreApi api = ServiceLoader.load(ILoginStoreApi.class).get();
        assertFalse(api.isLoggedIn());
        api.saveToken("t");
        // A token alone is not enough; saveLoginInfo adds uid 5, which getUid then returns as the
        // string 5.
        assertFalse(api.isLoggedIn());
        api.saveLoginInfo("t", "c", 5, 3);
        assertTrue(api.isLoggedIn());
        assertEquals("5", api.getUid());
        assertEquals("c", api.getCookie());
    }

    @Test
    public void phoneAndBusinessStateOnlyWhileLoggedIn() {
        ILoginStoreApi api = new LoginStoreApi();
        LoginStore.getInstance().setPhone("5550100");
        CountryManager.getInstance().setCountry("1", "US");
        assertNull(api.getFullPhone());
        assertFalse(api.isBizLogin(-1));
        api.saveLoginInfo("t", "c", 7, 3);
        // Country code 1 is prefixed to 5550100, giving 15550100.
        assertEquals("15550100", api.getFullPhone());
        assertTrue(api.isBizLogin(-1));
        assertTrue(api.isBizLogin(3));
        assertTrue(api.isBizLogin(9));
        // Setting business 9's status to 0 turns that business's login off.
        LoginStore.getInstance().setBizStatus(9, 0);
        assertFalse(api.isBizLogin(9));
        assertTrue(api.isTokenValid());
        LoginStore.getInstance().setForceLogout(true);
        assertFalse(api.isTokenValid());
    }
}
