/*
 * Implements the login service on top of stored login preferences, the in-memory user repository
 * and the account client. getUserId, getSessionId and isLogin read LoginPrefs directly, while
 * avatar and nickname come from the repository's in-memory user. init registers LoginStateHandler
 * with the account client and is guarded by the static isInitialized flag. login either runs the
 * caller's callback at once or opens LoginActivity and stores the callbacks in LoginCallbacks.
 * logout asks the account client to log out and passes success on to LoginStateHandler.
 */
package com.fenrozo.business.login.service;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.h.edu.account.api.callback.LogoutCallback;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.user.proto.PB_User$LoadUserV2Resp;
import com.fenrozo.business.login.LoginActivity;
import com.fenrozo.commonbusiness.account.LoginExtra;
import com.fenrozo.commonbusiness.database.DbHelper;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.belnodex.edu.ei.R;
import com.ss.android.common.applog.TeaAgent;

import app.account.sdk.api.client.AccountClient;
import app.account.sdk.api.model.logout.LogoutResponse;
import app.user.LoginCallbacks;
import app.user.UserRepository;
import app.core.business.login.handler.LoginStateHandler;
import k.c0.c.m.login.LoginInfo;
import app.prefs.store.LoginPrefs;
import app.toast.ToastUtil;
import app.albedor.EventBuilder;
import app.albedor.EventHandler;
import app.albedor.EventLogger;
import app.sdk.account.api.impl.AccountApiProvider;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginServiceImpl implements ILoginService {

    /**
     * Shared log tag, also used by the two callback classes in this package.
     */
    public static final String TAG = "account";
    /**
     * Set to true at the end of init; volatile, so a write on one thread is seen by reads on
     * others.
     */
    public static volatile boolean isInitialized;

    static {
        // The companion holds no state; it is only instantiated.
        new Companion(null);
    }

    /**
     * Sends a user_logout event with is_success 1 for true and 0 for false, so a failed logout
     * sends is_success=0. A null handler means no event is sent.
     */
    public final void trackLogout(boolean z2, EventHandler eventHandler) {
        if (eventHandler == null) {
            return;
        }
        EventBuilder eventBuilderCreate = EventBuilder.create("user_logout");
        eventBuilderCreate.putInt("is_success", z2 ? 1 : 0);
        EventLogger.dispatch(eventHandler, eventBuilderCreate);
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public void clearLoginInfoByDebug() {
        // Clears the default database and then the stored login data, without contacting the
        // server.
        DbHelper.Companion.clearDefault();
        LoginPrefs.INSTANCE.logout();
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    @NotNull
    public String getAvatar() {
        String avatar = UserRepository.INSTANCE.getMemUserEntity().getAvatar();
        // A missing avatar is returned as an empty string, never as null.
        return avatar != null ? avatar : "";
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    @NotNull
    public String getNickName() {
        String nickName = UserRepository.INSTANCE.getMemUserEntity().getNickName();
        // Follows the same null-to-empty rule as getAvatar.
        return nickName != null ? nickName : "";
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    @NotNull
    public String getSessionId() {
        return LoginPrefs.INSTANCE.getSessionKey();
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public long getUserId() {
        return LoginPrefs.INSTANCE.getUserId();
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public void init(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Logger.i(TAG, "LoginServiceImpl init");
        // Later calls return here after the first log line, so the logout request and listener
        // registration are skipped while the flag stays true.
        if (isInitialized) {
            return;
        }
        Logger.i(TAG, "LoginServiceImpl init, check userId: " + LoginPrefs.INSTANCE.getUserId());
        // A stored user id of 0 triggers a logout request to the account SDK, and
        // InitLogoutCallback only logs the reply.
        if (LoginPrefs.INSTANCE.getUserId() == 0) {
            // The device id is fetched only for this log line.
            String serverDeviceId = TeaAgent.getServerDeviceId();
            Logger.i(TAG, "LoginServiceImpl init, deviceId: " + serverDeviceId);
            AccountApiProvider.get(context).logout("user_logout", null, new LoginServiceImpl$InitLogoutCallback());
        }
        // Registers LoginStateHandler with the account client before the service is marked
        // initialized.
        AccountClient.getInstance().registerListener(LoginStateHandler.INSTANCE);
        isInitialized = true;
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    @Nullable
    public Observable<PB_User$LoadUserV2Resp> initUserData(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The context is only null-checked, and the repository's observable is returned unchanged.
        return UserRepository.INSTANCE.initData();
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public void initUserDataAsync(@Nullable Function1<? super Model_User$UserInfo, Unit> func1, @Nullable Function1<? super Throwable, Unit> func12, boolean z2) {
        // Forwards the success callback, the error callback and the flag unchanged to the
        // repository.
        UserRepository.INSTANCE.initDataAsync(func1, func12, z2);
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public boolean isLogin() {
        return LoginPrefs.INSTANCE.isLogin();
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public void login(@NotNull Context context, @NotNull LoginExtra loginExtra, @Nullable Function1<? super Context, Unit> func1, @Nullable Function0<Unit> function0, @Nullable Function0<Unit> function02) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(loginExtra, "loginExtra");
        // If the user is already logged in, the context callback runs at once with the given
        // context, no login screen opens, and the other two callbacks are dropped.
        if (isLogin()) {
            if (func1 != null) {
                func1.invoke(context);
                return;
            }
            return;
        }
        Logger.i(TAG, "LoginServiceImpl login");
        // Opens the login screen and then stores all three callbacks in LoginCallbacks, including
        // any that are null.
        LoginActivity.companion.start(context, loginExtra);
        LoginCallbacks.instance.setContextCallback(func1);
        LoginCallbacks.instance.setActivityCallback(function0);
        LoginCallbacks.instance.setCloseCallback(function02);
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public void logout(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Logs out with no event handler, so no logout event is tracked.
        logout(context, null);
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    @Nullable
    public Object onLoginSuccess(@NotNull LoginInfo loginInfo, @NotNull Continuation<? super Unit> continuation) {
        Object objA = LoginStateHandler.INSTANCE.onLoginSuccess(loginInfo, continuation);
        // Passes on the coroutine suspension marker when the handler suspends; otherwise it
        // reports completion with Unit.
        return objA == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objA : Unit.INSTANCE;
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public void sessionExpiredOnRequestCallback(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Logger.i(TAG, "LoginServiceImpl onSessionExpired");
        // Session-expired handling is left to the account client, and SessionExpiredLogger only
        // logs its errors.
        AccountClient.getInstance().handleSessionExpired(new LoginServiceImpl$SessionExpiredLogger());
    }

    @Override // com.fenrozo.commonbusiness.service.account.ILoginService
    public void logout(@NotNull final Context context, @Nullable EventHandler eventHandler) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Logger.i(TAG, "LoginServiceImpl logout");
        // The handler is held weakly so the pending logout request does not keep it alive. If it
        // has been collected, get() returns null and trackLogout sends nothing.
        final WeakReference weakReference = new WeakReference(eventHandler);
        AccountClient.getInstance().logout(new LogoutCallback() {
            @Override // com.h.edu.account.api.callback.LogoutCallback
            public void onError(@NotNull LogoutCallback.Error error) {
                Intrinsics.checkParameterIsNotNull(error, "error");
                Logger.i(LoginServiceImpl.TAG, "LoginServiceImpl logout onError: " + error);
                // Only failures are tracked: onSuccess sends no success event from here.
                LoginServiceImpl.this.trackLogout(false, (EventHandler) weakReference.get());
                ToastUtil toastUtil = ToastUtil.INSTANCE;
                Context context2 = context;
                // The error toast uses the context captured when logout was called.
                String string = context2.getString(R.string.login_network_error);
                Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.login_network_error)");
                // A plain toast (white false), shown in the given context.
                toastUtil.showShortWithCancel(context2, string, false);
            }

            @Override // com.h.edu.account.api.callback.LogoutCallback
            public void onSuccess(@NotNull LogoutResponse response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                Logger.i(LoginServiceImpl.TAG, "LoginServiceImpl logout onSuccess");
                // Local logout handling is left to LoginStateHandler and runs only after the
                // account client reports success.
                LoginStateHandler.INSTANCE.onLogout();
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
