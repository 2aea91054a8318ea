/*
 * Observer with two events: a changed non-null UserInfo2, and a logout with its LogoutReason.
 */
package app.user.listener;

import app.user.model.UserInfo2;

import org.jetbrains.annotations.NotNull;

public interface UserInfoListener {
    void onUserInfoChanged(@NotNull UserInfo2 userInfo2);

    void onLogout(@NotNull LogoutReason logoutReason);
}
