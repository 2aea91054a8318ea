/*
 * Implements UserCheckApi with no members of its own.
 */
package account.login.impl;

import app.login.api.UserCheckApi;

public final class EmptyUserApi implements UserCheckApi {
}
