/*
 * Declares the callback for sending a verification code, which reports a SendVerifyCodeResult or
 * an Error. A static factory fixes the codes: 100 for no network, 101 for an internal error
 * carrying the caller's message, and 104 for an invalid phone number.
 */
package com.h.edu.account.api.callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lib.edu.account.sdk.core.callback.BaseError;
import lib.edu.account.sdk.core.callback.QrCodeCallback;
import lib.edu.account.sdk.core.model.SendVerifyCodeResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SendVerifyCodeCallback extends QrCodeCallback<SendVerifyCodeResult, com.h.edu.account.api.callback.SendVerifyCodeCallback.Error> {
    public static final class Error extends BaseError {
        public static final com.h.edu.account.api.callback.SendVerifyCodeCallback.Error.ErrorFactory factory = new com.h.edu.account.api.callback.SendVerifyCodeCallback.Error.ErrorFactory((DefaultConstructorMarker)null);
        @NotNull
        public final String errorMessage;

        /**
         * The marker is ignored; this overload forwards to the two-argument constructor.
         */
        public Error(int code, String errorMessage, DefaultConstructorMarker marker) {
            this(code, errorMessage);
        }

        @NotNull
        public String getErrorMessage() {
            return this.errorMessage;
        }

        /**
         * Keeps the message in its own field as well as in BaseError, and getErrorMessage reads
         * the local field.
         */
        public Error(int code, String errorMessage) {
            super(code, errorMessage);
            this.errorMessage = errorMessage;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface ErrorCodeDef {
        }

        public static final class ErrorFactory {
            public ErrorFactory() {
            }

            @NotNull
            public final com.h.edu.account.api.callback.SendVerifyCodeCallback.Error networkUnavailable() {
                return new com.h.edu.account.api.callback.SendVerifyCodeCallback.Error(100, "网络不可用");
            }

            @NotNull
            public final com.h.edu.account.api.callback.SendVerifyCodeCallback.Error internalError(@Nullable String internalErrorMessage) {
                // Unlike the other internal-error factories, this uses the message as-is with no
                // code prefix, and null becomes an empty string.
                return new com.h.edu.account.api.callback.SendVerifyCodeCallback.Error(101, internalErrorMessage != null ? internalErrorMessage : "");
            }

            @NotNull
            public final com.h.edu.account.api.callback.SendVerifyCodeCallback.Error invalidPhoneNumber() {
                // Uses the same code 104 that LoginByVerifyCodeStudentCallback uses for an invalid
                // phone number.
                return new com.h.edu.account.api.callback.SendVerifyCodeCallback.Error(104, "手机号码非法");
            }

            public ErrorFactory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
