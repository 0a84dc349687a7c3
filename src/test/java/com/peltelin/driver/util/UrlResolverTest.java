/*
 * Registers a URL under a name in the shared service manager's URL config. It then checks that
 * UrlResolver returns that URL for the name and null for a name never registered.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.didi.sdk.business.api.ServiceManager;

import org.junit.Test;

public class UrlResolverTest {

    @Test
    public void resolvesTheUrlRegisteredUnderTheName() {
        ServiceManager.getInstance().getUrlConfig().putUrl("h5_help", "http://127.0.0.1:8080/help");

        assertEquals("http://127.0.0.1:8080/help", UrlResolver.resolve("h5_help"));
        assertNull(UrlResolver.resolve("not_registered"));
    }
}
