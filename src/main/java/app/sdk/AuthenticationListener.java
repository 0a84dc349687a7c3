package app.sdk;

import com.didichuxing.swarm.toolkit.AuthenticationChangeEvent;

/**
 * Listener for authentication state changes.
 */
public interface AuthenticationListener {
    /**
     * Instances are registered and unregistered through AuthManager.addAuthListener and
     * removeAuthListener.
     */
    void onAuthenticationChanged(AuthenticationChangeEvent event);
}
