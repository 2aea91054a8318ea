package app.account.sdk.api.client;

import app.account.sdk.api.model.logout.LogoutResponse;
import com.h.edu.account.api.callback.LogoutCallback;
import com.h.edu.account.api.callback.SessionExpiredCallback;

/**
 * Plain stand-in for the account SDK's sign-in client (sign-in server, not served by any
 * registry). No one is ever signed in through it: a logout has no session to end and succeeds at
 * once, an expired session is answered with "not login", and login listeners are never called.
 */
public final class AccountClient {
    private static final AccountClient INSTANCE = new AccountClient();

    private AccountClient() {
    }

    public static AccountClient getInstance() {
        return INSTANCE;
    }

    /** No login state ever changes here, so the listener is never called. */
    public void registerListener(Object listener) {
    }

    public void logout(LogoutCallback callback) {
        callback.onSuccess(new LogoutResponse());
    }

    public void handleSessionExpired(SessionExpiredCallback callback) {
        callback.onError(SessionExpiredCallback.Error.factory.notLoggedIn());
    }
}
