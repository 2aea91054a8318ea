/*
 * Extends the logout callback for session expiry. Its Error subtype reuses LogoutCallback.Error
 * but keeps its own code and message fields, which its overridden getters return. Its factory
 * yields code 100 for no network and code 99 when the user is not logged in.
 */
package com.h.edu.account.api.callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public interface SessionExpiredCallback extends LogoutCallback {

    public static final class Error extends LogoutCallback.Error {
        public static final SessionExpiredCallback.Error.ErrorFactory factory = new SessionExpiredCallback.Error.ErrorFactory((DefaultConstructorMarker)null);

        @NotNull
        public final String errorMessage;

        public final int code;

        @Override
        public int getCode() {
            return this.code;
        }

        @Override
        @NotNull
        public String getErrorMessage() {
            return this.errorMessage;
        }

        public Error(int code, String eMsg) {
            // Mask 4 makes the parent resolve a null cause; code and message are then duplicated
            // into this class's own fields.
            super(code, eMsg, null, 4, (DefaultConstructorMarker)null);
            this.code = code;
            this.errorMessage = eMsg;
        }

        public Error(int code, String eMsg, DefaultConstructorMarker marker) {
            this(code, eMsg);
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface ErrorCodeDef {
        }

        public static final class ErrorFactory {
            public ErrorFactory() {
            }

            @NotNull
            public final SessionExpiredCallback.Error networkUnavailable() {
                return new SessionExpiredCallback.Error(100, "网络不可用", (DefaultConstructorMarker)null);
            }

            @NotNull
            public final SessionExpiredCallback.Error notLoggedIn() {
                // Code 99 is distinct from every code produced by LogoutCallback's factory.
                return new SessionExpiredCallback.Error(99, "not login", (DefaultConstructorMarker)null);
            }

            public ErrorFactory(DefaultConstructorMarker marker) {
                this();
            }
        }

    }
}
