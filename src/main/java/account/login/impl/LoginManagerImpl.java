/*
 * Holds the current LoginInfo, mirrors its user id and session key into UserInfoPrefs, and reports
 * a login to AccountServiceImpl. Writes to the field and the prefs are synchronized on this
 * object, and the notification runs after them.
 */
package account.login.impl;

import account.sdk.util.AccountLogger;

import app.login.api.LoginManager;
import app.account.prefs.UserInfoPrefs;
import k.c0.c.m.login.LoginInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginManagerImpl implements LoginManager {
    public volatile LoginInfo loginInfo;
    public final AccountServiceImpl notifyService;

    public LoginManagerImpl(@NotNull AccountServiceImpl notifyService) {
        this.notifyService = notifyService;
    }

    public final synchronized void setLoginInfo(@NotNull LoginInfo info) {
        loginInfo = info;
        UserInfoPrefs.instance.setUserId(info.getUserId());
        UserInfoPrefs.instance.setSessionKey(info.getSessionKey());
        notifyLoginInit();
    }

    public final void restoreLoginInfo() {
        // A stored user id of zero or below means no saved login, so nothing is restored or
        // notified.
        if (UserInfoPrefs.instance.getUserId() > 0L) {
            synchronized (this) {
                loginInfo = new LoginInfo(
                        UserInfoPrefs.instance.getUserId(),
                        UserInfoPrefs.instance.getSessionKey(),
                        false
                );
            }
            notifyLoginInit();
        }
    }

    /**
     * Only clears the field and the prefs; no listener is told of a logout.
     */
    public final synchronized void clearLoginInfo() {
        loginInfo = null;
        UserInfoPrefs.instance.clear();
    }

    public final void notifyLoginInit() {
        // With no LoginInfo set, a warning is logged instead of notifying.
        if (loginInfo != null) {
            notifyService.notifyLoggedIn();
            return;
        }
        AccountLogger.warn("LoginServiceLocal, onLoginInit info is null");
    }

    @Nullable
    public final LoginInfo getLoginInfo() {
        return loginInfo;
    }
}
