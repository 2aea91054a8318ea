/*
 * Declares no members; AccountServiceImpl implements it.
 */
package app.login.api;

public interface AccountApi {
}
