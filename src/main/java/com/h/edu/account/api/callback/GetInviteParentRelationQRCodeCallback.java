/*
 * Declares the callback for the invite-parent-relation QR code request, typed to deliver a
 * QrCodeInfo on success or this file's Error on failure. Errors are built through one shared
 * static factory, which maps each failure kind to a fixed numeric code. The codes are 100 for no
 * network, 101 for an internal error whose code and message are folded into the text, and -1 for
 * an exception, whose message becomes the text.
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

public interface GetInviteParentRelationQRCodeCallback extends QrCodeCallback<QrCodeInfo, com.h.edu.account.api.callback.GetInviteParentRelationQRCodeCallback.Error> {
    public static final class Error extends BaseError {
        /**
         * A single shared factory instance; the null marker only selects the forwarding
         * constructor.
         */
        public static final GetInviteParentRelationQRCodeCallback.Error.ErrorFactory factory = new GetInviteParentRelationQRCodeCallback.Error.ErrorFactory((DefaultConstructorMarker)null);
        @NotNull
        public final String errorMessage;

        /**
         * Forwards to the three-argument constructor unchanged; the marker is ignored.
         */
        public Error(int code, String errorMessage, Throwable e, DefaultConstructorMarker marker) {
            this(code, errorMessage, e);
        }

        @NotNull
        public String getErrorMessage() {
            return this.errorMessage;
        }

        // Bit 4 of the mask selects the default (null) cause.
        public Error(int code, String errorMessage, Throwable e, int mask, DefaultConstructorMarker marker) {
            this(code, errorMessage, (mask & 4) != 0 ? null : e);
        }

        /**
         * Passes code and message to BaseError and also keeps the message in this class's own
         * field, which getErrorMessage returns.
         */
        public Error(int code, String errorMessage, Throwable e) {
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
            public final GetInviteParentRelationQRCodeCallback.Error networkUnavailable() {
                // Passes mask 4, so the cause resolves to null through the masked constructor.
                return new GetInviteParentRelationQRCodeCallback.Error(100, "网络不可用", (Throwable)null, 4, (DefaultConstructorMarker)null);
            }

            @NotNull
            public final GetInviteParentRelationQRCodeCallback.Error internalError(int internalErrorCode, @Nullable String internalErrorMessage) {
                // Example: internalError(7, null) gives code 101 with the text "internalErrorCode
                // = 7, internalErrorMessage = ", because a null message becomes empty.
                return new GetInviteParentRelationQRCodeCallback.Error(101, "internalErrorCode = " + internalErrorCode + ", internalErrorMessage = " + (internalErrorMessage != null ? internalErrorMessage : ""), (Throwable)null, 4, (DefaultConstructorMarker)null);
            }

            @NotNull
            public final GetInviteParentRelationQRCodeCallback.Error fromThrowable(@Nullable Throwable e) {
                // A null throwable, or one with a null message, yields code -1 with an empty
                // message rather than a null one.
                String message = e != null ? e.getMessage() : null;
                return new GetInviteParentRelationQRCodeCallback.Error(-1, message != null ? message : "", e);
            }

            public ErrorFactory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
}
