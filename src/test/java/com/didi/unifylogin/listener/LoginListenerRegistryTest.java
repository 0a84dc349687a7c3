/*
 * Plain JUnit tests for ListenerManager. Token listeners are held in a list that keeps duplicates
 * and removes one occurrence per call. Single-slot listeners such as the login interceptor are
 * replaced by each set and cleared by null. Adding a null login listener throws
 * NullPointerException.
 */
package com.didi.unifylogin.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LoginListenerRegistryTest {

    @Test
    public void queuesKeepDuplicatesAndRemoveOneAtATime() {
        LoginListeners.TokenListener listener = new LoginListeners.TokenListener() { };
        // The list is reached through static access and shared across tests, so it is emptied
        // first to make the counts start from zero.
        ListenerManager.getTokenListeners().clear();
        ListenerManager.addTokenListener(listener);
        ListenerManager.addTokenListener(listener);
        assertEquals(2, ListenerManager.getTokenListeners().size());
        ListenerManager.removeTokenListener(listener);
        assertEquals(1, ListenerManager.getTokenListeners().size());
        ListenerManager.removeTokenListener(listener);
        // Removing a listener that is no longer present changes nothing and leaves the size at 0.
        ListenerManager.removeTokenListener(listener);
        assertEquals(0, ListenerManager.getTokenListeners().size());
    }

    @Test
    public void singleSlotsAreReplacedAndCleared() {
        LoginListeners.LoginInterceptor first = new LoginListeners.LoginInterceptor() { };
        LoginListeners.LoginInterceptor second = new LoginListeners.LoginInterceptor() { };
        ListenerManager.setLoginInterceptor(first);
        ListenerManager.setLoginInterceptor(second);
        assertSame(second, ListenerManager.getLoginInterceptor());
        ListenerManager.setLoginInterceptor(null);
        assertNull(ListenerManager.getLoginInterceptor());
    }

    @Test(expected = NullPointerException.class)
    public void nullListenerIsRejected() {
        ListenerManager.addLoginListener(null);
    }
}
