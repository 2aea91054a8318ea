/*
 * Declares login-info and login-state queries, user-info updates, inner listener registration and
 * logout; LoginNotifyService calls its logout.
 */
package app.login.api.listener;

import k.c0.c.m.login.LoginInfo;
import app.user.model.UserInfo2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginStatusService {

    @Nullable
    LoginInfo getLoginInfo();

    boolean isLogin();

    void updateUserInfo(@NotNull UserInfo2 info);

    void registerInnerListener(@NotNull AccountStateListener listener);

    void logout();
}
