/*
 * Keeps the login flag and the latest user info, and sends changes to two listener lists:
 * AccountStateListener objects for login state and UserInfoListener objects for user info. Both
 * lists are CopyOnWriteArrayList objects built on first access, so each callback loop walks a
 * snapshot and a listener may register further listeners during it. New listeners are replayed the
 * current state.
 */
package account.login.impl;

import app.login.api.AccountApi;
import app.login.api.listener.AccountStateListener;
import app.user.listener.LogoutReason;
import app.user.listener.UserInfoListener;
import app.user.model.UserInfo2;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AccountServiceImpl implements AccountApi {
    /**
     * Volatile so callers on other threads see the latest flag and info; null info means none is
     * known.
     */
    public volatile boolean accountLoggedIn;
    public volatile UserInfo2 currentUserInfo;
    public final Lazy<CopyOnWriteArrayList<UserInfoListener>> accountChangeList =
            LazyKt.lazy(AccountListInitializer.INSTANCE);
    public final Lazy<CopyOnWriteArrayList<AccountStateListener>> innerAccountChangeList =
            LazyKt.lazy(InnerAccountListInitializer.INSTANCE);

    // 模块外用户信息变化的监听
    public final void addAccountListener(@NotNull UserInfoListener listener) {
        getAccountChangeList().add(listener);
        // Read once into a local so the null check and the replay use the same value.
        UserInfo2 userInfo = currentUserInfo;
        if (userInfo != null) {
            listener.onUserInfoChanged(userInfo);
        }
    }

    public final void notifyLoggedIn() {
        accountLoggedIn = true;
        for (AccountStateListener listener : getInnerAccountChangeList()) {
            listener.onLogin();
        }
    }

    // 模块内部登录状态变化的监听
    public final void registerInnerListener(@NotNull AccountStateListener listener) {
        getInnerAccountChangeList().add(listener);
        // A listener registered after login still gets onLogin at once.
        if (accountLoggedIn) {
            listener.onLogin();
        }
    }

    public final void notifyLogout(long userId, @NotNull LogoutReason scene) {
        // State is cleared before the callbacks, so listeners already see a logged-out service;
        // inner listeners are told before outer ones.
        accountLoggedIn = false;
        currentUserInfo = null;
        for (AccountStateListener listener : getInnerAccountChangeList()) {
            listener.onLogout();
        }
        for (UserInfoListener listener : getAccountChangeList()) {
            listener.onLogout(scene);
        }
    }

    public final void notifyUserInfoChanged(@NotNull UserInfo2 userInfo) {
        // Listeners hear every info that differs from the current one; an equal info is stored
        // without a callback.
        if (!userInfo.equals(currentUserInfo)) {
            for (UserInfoListener listener : getAccountChangeList()) {
                listener.onUserInfoChanged(userInfo);
            }
        }
        // Stored after the callbacks, so a listener reading currentUserInfo during one still sees
        // the previous info.
        currentUserInfo = userInfo;
    }

    public final CopyOnWriteArrayList<UserInfoListener> getAccountChangeList() {
        return accountChangeList.getValue();
    }

    public final CopyOnWriteArrayList<AccountStateListener> getInnerAccountChangeList() {
        return innerAccountChangeList.getValue();
    }
}
