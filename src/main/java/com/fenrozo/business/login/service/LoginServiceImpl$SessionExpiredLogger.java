/*
 * Passed by LoginServiceImpl.sessionExpiredOnRequestCallback to the account client's
 * session-expired handling. It holds no state, and its only action is logging failures.
 */
package com.fenrozo.business.login.service;

import com.bytedance.common.utility.Logger;
import com.h.edu.account.api.callback.LogoutCallback;
import com.h.edu.account.api.callback.SessionExpiredCallback;

import app.account.sdk.api.model.logout.LogoutResponse;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LoginServiceImpl$SessionExpiredLogger implements SessionExpiredCallback {
    @Override // com.h.edu.account.api.callback.SessionExpiredCallback
    public void onSuccess(@NotNull LogoutResponse response) {
        // Success needs no handling here beyond the null check on the response.
        Intrinsics.checkParameterIsNotNull(response, "response");
    }

    @Override // com.h.edu.account.api.callback.SessionExpiredCallback
    public void onError(@NotNull LogoutCallback.Error error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // Failures are only logged, with the error code and message, under the account tag.
        Logger.i(LoginServiceImpl.TAG, "LoginServiceImpl sessionExpired onError, eCode: " + error.getCode() + ", eMsg: " + error.getErrorMessage());
    }
}
