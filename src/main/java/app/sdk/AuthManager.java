package app.sdk;

/**
 * Authentication state, token and change listeners.
 */
public interface AuthManager {
    boolean isLoggedIn();

    String getToken();

    /**
     * Listeners added here receive AuthenticationChangeEvent through onAuthenticationChanged.
     */
    void addAuthListener(AuthenticationListener listener);

    void removeAuthListener(AuthenticationListener listener);
}
