/*
 * Single-method callback that receives one non-null UserInfo2 instance.
 */
package app.user.listener;

import app.user.model.UserInfo2;

import org.jetbrains.annotations.NotNull;

public interface UserInfoCallback {
    void onUserInfo(@NotNull UserInfo2 userInfo2);
}
