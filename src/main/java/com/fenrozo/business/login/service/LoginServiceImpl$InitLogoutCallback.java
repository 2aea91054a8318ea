/*
 * Receives the result of the logout that LoginServiceImpl.init sends when the stored user id is 0,
 * and only logs it.
 */
package com.fenrozo.business.login.service;

import com.bytedance.common.utility.Logger;

import app.sdk.account.api.callback.base.AbsApiCallback;
import app.sdk.account.api.callback.base.LogoutApiResponse;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LoginServiceImpl$InitLogoutCallback extends AbsApiCallback<LogoutApiResponse> {
    @Override // app.sdk.account.api.callback.base.AbsApiCallback
    public void onResponse(@NotNull LogoutApiResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // The result is only logged under the shared account tag, and nothing else is done with
        // it.
        Logger.i(LoginServiceImpl.TAG, "LoginServiceImpl init, logout onResponse: " + response.result);
    }
}
