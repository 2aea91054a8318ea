/*
 * Declares the logout callback, which delivers a LogoutResponse or an Error. A static factory maps
 * failures to codes: 100 for no network, 101 for a passport error whose code and message are
 * embedded in the text, and -1 for an exception. Error is left non-final so that
 * SessionExpiredCallback.Error can extend it.
 */
package com.h.edu.account.api.callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import lib.edu.account.sdk.core.callback.BaseError;
import lib.edu.account.sdk.core.callback.QrCodeCallback;
import app.account.sdk.api.model.logout.LogoutResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LogoutCallback extends QrCodeCallback<LogoutResponse, com.h.edu.account.api.callback.LogoutCallback.Error> {
    public static class Error extends BaseError {
        public static final com.h.edu.account.api.callback.LogoutCallback.Error.ErrorFactory factory = new com.h.edu.account.api.callback.LogoutCallback.Error.ErrorFactory((DefaultConstructorMarker)null);
        /**
         * Kept beside BaseError's copy so that getCode, which subclasses override, can read it
         * here.
         */
        public final int code;

        @NotNull
        public final String errorMessage;

        public int getCode() {
            return this.code;
        }

        @NotNull
        public String getErrorMessage() {
            return this.errorMessage;
        }

        /**
         * A null eMsg throws, but only after BaseError's constructor has already received it,
         * since super must run first.
         */
        public Error(int code, @NotNull String eMsg, @Nullable Throwable e) {
            super(code, eMsg);
            Intrinsics.checkNotNullParameter(eMsg, "eMsg");
            this.code = code;
            this.errorMessage = eMsg;
        }

        // Bit 4 of the mask selects the default (null) cause.
        public Error(int code, String eMsg, Throwable e, int mask, DefaultConstructorMarker marker) {
            this(code, eMsg, (mask & 4) != 0 ? null : e);
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface ErrorCodeDef {
        }

        public static final class ErrorFactory {
            public ErrorFactory() {
            }

            @NotNull
            public final com.h.edu.account.api.callback.LogoutCallback.Error networkUnavailable() {
                return new com.h.edu.account.api.callback.LogoutCallback.Error(100, "网络不可用", (Throwable)null, 4, (DefaultConstructorMarker)null);
            }

            @NotNull
            public final com.h.edu.account.api.callback.LogoutCallback.Error internalError(int passportErrorCode, @Nullable String passportErrorMessage) {
                // Example: internalError(40, null) yields code 101 with the text
                // "passportErrorCode = 40, passportErrorMessage = ".
                return new com.h.edu.account.api.callback.LogoutCallback.Error(101, "passportErrorCode = " + passportErrorCode + ", passportErrorMessage = " + (passportErrorMessage != null ? passportErrorMessage : ""), (Throwable)null, 4, (DefaultConstructorMarker)null);
            }

            @NotNull
            public final com.h.edu.account.api.callback.LogoutCallback.Error fromThrowable(@Nullable Throwable e) {
                // A null exception, or one with a null message, yields code -1 and empty text, and
                // the throwable itself is passed as the cause argument.
                String message = e != null ? e.getMessage() : null;
                return new com.h.edu.account.api.callback.LogoutCallback.Error(-1, message != null ? message : "", e);
            }

            public ErrorFactory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
