/*
 * Declares no members; UserCheckServiceImpl and EmptyUserApi implement it.
 */
package app.login.api;

public interface UserCheckApi {
}
