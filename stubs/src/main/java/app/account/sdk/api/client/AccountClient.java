package app.account.sdk.api.client;

import app.account.sdk.api.model.logout.LogoutResponse;
import com.h.edu.account.api.callback.LogoutCallback;
import com.h.edu.account.api.callback.SessionExpiredCallback;
import com.ss.android.common.applog.AppLog;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.List;

import standin.server.Accounts;

/**
 * Plain stand-in for the account SDK's sign-in client (sign-in server, not served by any
 * registry). The sign-in goes through the account SDK's AccountApi stand-in, which keeps the
 * session as a cookie of the process's cookie store: a logout drops that cookie and succeeds at
 * once, an expired session is answered with "not login", and login listeners are never called.
 */
public final class AccountClient {
    private static final AccountClient INSTANCE = new AccountClient();

    private AccountClient() {
    }

    public static AccountClient getInstance() {
        return INSTANCE;
    }

    /** The login state reaches the app through the callbacks, so the listener is never called. */
    public void registerListener(Object listener) {
    }

    public void logout(LogoutCallback callback) {
        if (CookieHandler.getDefault() instanceof CookieManager) {
            CookieStore cookies = ((CookieManager) CookieHandler.getDefault()).getCookieStore();
            for (HttpCookie cookie : List.copyOf(cookies.getCookies())) {
                if (Accounts.SESSION_COOKIE.equals(cookie.getName())) {
                    cookies.remove(null, cookie);
                }
            }
        }
        AppLog.setUserId(0);
        callback.onSuccess(new LogoutResponse());
    }

    public void handleSessionExpired(SessionExpiredCallback callback) {
        callback.onError(SessionExpiredCallback.Error.factory.notLoggedIn());
    }
}
