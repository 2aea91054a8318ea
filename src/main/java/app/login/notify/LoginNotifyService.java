/*
 * Routes incoming NotifyService events to the login, user-info and relation services passed to the
 * constructor. Each event is logged at debug level first, then matched by name; unmatched events
 * are only logged.
 */
package app.login.notify;

import android.annotation.SuppressLint;

import account.sdk.util.AccountLogger;

import app.login.api.listener.LoginStatusService;
import app.login.api.relation.RelationService;
import app.login.api.userinfo.UserInfoService;

import app.user.NotifyService;
import app.user.StringUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Lint's CheckResult warning, about ignored return values, is turned off for the whole class.
 */
@SuppressLint("CheckResult")
public final class LoginNotifyService implements NotifyService {
    public final LoginStatusService loginService;
    public final UserInfoService userInfoService;
    public final RelationService relationService;

    public LoginNotifyService(@NotNull LoginStatusService loginService, @NotNull UserInfoService userInfoService,
            @NotNull RelationService relationService) {
        this.loginService = loginService;
        this.userInfoService = userInfoService;
        this.relationService = relationService;
    }

    @Override
    public void onEvent(@NotNull StringUtils event) {
        AccountLogger.debug("NotifyService, event is " + event);
        switch (event) {
            case USER_INFO_CHANGE:
                userInfoService.onUserInfoChanged();
                break;
            case UN_BIND_STUDENT:
                // An unbind event logs the user out through LoginStatusService.
                loginService.logout();
                break;
            // Both relation events, for the student and for the user, trigger the same relation
            // refresh.
            case RELATION_INFO_CHANGE_STUDENT:
                relationService.onRelationChanged();
                break;
            case RELATION_INFO_CHANGE_SELF:
                relationService.onRelationChanged();
                break;
            default:
                break;
        }
    }

    public final void clear() {
    }
}
