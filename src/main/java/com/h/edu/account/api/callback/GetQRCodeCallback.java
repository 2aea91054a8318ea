/*
 * Declares the QR code request callback, which reports a QrCodeInfo or an Error. A static factory
 * produces errors with fixed codes: 100 for no network, and 101 or 102 for internal errors that
 * embed the underlying code and message in the text.
 */
package com.h.edu.account.api.callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import lib.edu.account.sdk.core.callback.BaseError;
import lib.edu.account.sdk.core.callback.QrCodeCallback;
import app.user.model.QrCodeInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetQRCodeCallback extends QrCodeCallback<QrCodeInfo, GetQRCodeCallback.Error> {
    public static final class Error extends BaseError {
        public static final com.h.edu.account.api.callback.GetQRCodeCallback.Error.ErrorFactory factory = new com.h.edu.account.api.callback.GetQRCodeCallback.Error.ErrorFactory((DefaultConstructorMarker)null);
        @NotNull
        public final String errorMessage;

        /**
         * Ignores the marker and forwards to the two-argument constructor.
         */
        public Error(int code, String errorMessage, DefaultConstructorMarker marker) {
            this(code, errorMessage);
        }

        @NotNull
        public String getErrorMessage() {
            return this.errorMessage;
        }

        /**
         * Stores the message both in BaseError and in this class's field, which getErrorMessage
         * reads.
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
            public final GetQRCodeCallback.Error networkUnavailable() {
                return new GetQRCodeCallback.Error(100, "网络不可用");
            }

            @NotNull
            public final GetQRCodeCallback.Error internalError(int internalErrorCode, @Nullable String internalErrorMessage) {
                // A null message is replaced by an empty string, and the int code is always
                // printed. For example, internalError(5, "x") gives "internalErrorCode = 5,
                // internalErrorMessage = x".
                return new GetQRCodeCallback.Error(101, "internalErrorCode = " + internalErrorCode + ", internalErrorMessage = " + (internalErrorMessage != null ? internalErrorMessage : ""));
            }

            @NotNull
            public final GetQRCodeCallback.Error internalErrorWithCode(@Nullable Integer internalErrorCode, @Nullable String internalErrorMessage) {
                // Differs from internalError in taking a nullable Integer and using code 102. A
                // null code is concatenated as the text "null", while a null message still becomes
                // empty.
                return new GetQRCodeCallback.Error(102, "internalErrorCode = " + internalErrorCode + ", internalErrorMessage = " + (internalErrorMessage != null ? internalErrorMessage : ""));
            }

            public ErrorFactory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
