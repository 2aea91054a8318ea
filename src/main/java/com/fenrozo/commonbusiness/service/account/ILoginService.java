/*
 * Declares the login contract. It covers reading the current user's id, session, nickname and
 * avatar, and loading user data either as an Observable or asynchronously through callbacks. It
 * also covers the login and logout flows and handling an expired session. LoginServiceDefaults
 * fills in default arguments when login is called with some of them omitted.
 */
package com.fenrozo.commonbusiness.service.account;

import android.content.Context;

import k.c0.c.m.login.LoginInfo;
import app.albedor.EventHandler;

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

public interface ILoginService {
    void clearLoginInfoByDebug();

    @NotNull
    String getAvatar();

    @NotNull
    String getNickName();

    @NotNull
    String getSessionId();

    long getUserId();

    void init(@NotNull Context context);

    @Nullable
    Observable<PB_User$LoadUserV2Resp> initUserData(@NotNull Context context);

    void initUserDataAsync(@Nullable Function1<? super Model_User$UserInfo, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onError, boolean forceRequest);

    boolean isLogin();

    void login(@NotNull Context context, @NotNull LoginExtra loginExtra, @Nullable Function1<? super Context, Unit> onSuccess, @Nullable Function0<Unit> onCancel, @Nullable Function0<Unit> onException);

    void logout(@NotNull Context context);

    void logout(@NotNull Context context, @Nullable EventHandler eventHandler);

    /**
     * Takes a Continuation and returns Object, which is how a Kotlin suspending function appears
     * from Java: the result is either the value or a suspension marker.
     */
    @Nullable
    Object onLoginSuccess(@NotNull LoginInfo loginInfo, @NotNull Continuation<? super Unit> continuation);

    void sessionExpiredOnRequestCallback(@NotNull Context context);

    public final class LoginServiceDefaults {
        /**
         * Each mask bit replaces one argument with its default. Bit 2 builds a new LoginExtra, and
         * bits 4, 8 and 16 null out onSuccess, onCancel and onException. For example, mask 6
         * passes a fresh LoginExtra and a null onSuccess. A non-null superCall throws.
         */
        public static void loginWithDefaults(ILoginService service, Context context, LoginExtra loginExtra, Function1 onSuccess, Function0 onCancel, Function0 onException, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
            }
            service.login(context, (mask & 2) != 0 ? new LoginExtra(null, false, 3, null) : loginExtra, (mask & 4) != 0 ? null : onSuccess, (mask & 8) != 0 ? null : onCancel, (mask & 16) != 0 ? null : onException);
        }
    }
}
