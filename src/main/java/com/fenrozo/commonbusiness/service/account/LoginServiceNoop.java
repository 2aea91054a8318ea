/*
 * Implements ILoginService with fixed results and no side effects except one log line in init. The
 * user is never logged in, the id is 0, the string getters return empty strings and initUserData
 * returns null. clearLoginInfoByDebug, login, both logouts, sessionExpiredOnRequestCallback and
 * initUserDataAsync do nothing. No callback passed to login or initUserDataAsync is ever invoked,
 * so a caller waiting on one gets no answer.
 */
package com.fenrozo.commonbusiness.service.account;

import android.content.Context;

import k.c0.c.m.login.LoginInfo;
import app.albedor.EventHandler;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.user.proto.PB_User$LoadUserV2Resp;
import com.fenrozo.commonbusiness.account.LoginExtra;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoginServiceNoop implements ILoginService {
    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public void init(@NotNull Context context) {
        Logger.i("login", "LoginNewServiceNoop init");
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    @Nullable
    public Object onLoginSuccess(@NotNull LoginInfo loginInfo, @NotNull Continuation<? super Unit> continuation) {
        // Returning Unit.INSTANCE rather than the suspension marker makes the suspending call
        // finish at once without suspending.
        return Unit.INSTANCE;
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public void clearLoginInfoByDebug() {
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    @NotNull
    public String getAvatar() {
        return "";
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    @NotNull
    public String getNickName() {
        return "";
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    @NotNull
    public String getSessionId() {
        return "";
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public long getUserId() {
        // The id stays 0 even after login or initUserData is called, because nothing here stores
        // state.
        return 0;
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    @Nullable
    public Observable<PB_User$LoadUserV2Resp> initUserData(@NotNull Context context) {
        // Callers must handle the null that the Nullable return allows; no request is made.
        return null;
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public void initUserDataAsync(@Nullable Function1<? super Model_User$UserInfo, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onError, boolean forceRequest) {
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public boolean isLogin() {
        // Stays false after login, since login records nothing.
        return false;
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public void login(@NotNull Context context, @NotNull LoginExtra loginExtra, @Nullable Function1<? super Context, Unit> onSuccess, @Nullable Function0<Unit> onCancel, @Nullable Function0<Unit> onException) {
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public void logout(@NotNull Context context) {
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public void logout(@NotNull Context context, @Nullable EventHandler eventHandler) {
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public void sessionExpiredOnRequestCallback(@NotNull Context context) {
    }
}
