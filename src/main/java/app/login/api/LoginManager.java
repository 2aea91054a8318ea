/*
 * Declares no members; LoginManagerImpl implements it.
 */
package app.login.api;

public interface LoginManager {
}
