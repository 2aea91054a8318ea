/*
 * Login and logout callbacks, called by AccountServiceImpl.
 */
package app.login.api.listener;

public interface AccountStateListener {
    void onLogout();

    void onLogin();
}
