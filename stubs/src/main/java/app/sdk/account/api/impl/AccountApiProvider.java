package app.sdk.account.api.impl;

import android.content.Context;

import app.sdk.account.api.callback.base.AbsApiCallback;
import app.sdk.account.api.callback.base.LogoutApiResponse;

import java.util.Map;

/**
 * Plain stand-in for the account SDK's API entry (sign-in server, not served by any registry):
 * there is no server session, so a logout answers at once that none was ended.
 */
public final class AccountApiProvider {
    private static final AccountApiProvider INSTANCE = new AccountApiProvider();

    private AccountApiProvider() {
    }

    public static AccountApiProvider get(Context context) {
        return INSTANCE;
    }

    public void logout(String logoutScene, Map<String, String> extra, AbsApiCallback<LogoutApiResponse> callback) {
        callback.onResponse(new LogoutApiResponse(false));
    }
}
