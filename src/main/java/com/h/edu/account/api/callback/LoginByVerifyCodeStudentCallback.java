/*
 * Declares the callback for a verify-code login that can return several student accounts.
 * onSuccess hands over a ticket string and the candidate students, onComplete hands over a
 * finished LoginInfo, and onFailure hands over an Error. Errors come from a shared static factory
 * that gives each failure kind a fixed code: 100 no network, 101 unknown, 102 incomplete login
 * info, 103 internal with caller text, 104 invalid phone number. LoginStudentInfo is a value
 * holder whose equality, hash and text form cover all three of its string fields.
 */
package com.h.edu.account.api.callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import lib.edu.account.sdk.core.callback.BaseError;
import k.c0.c.m.login.LoginInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginByVerifyCodeStudentCallback {

    /**
     * The ticket and list are declared non-null, and each list entry describes one student by
     * secUid, name and avatar.
     */
    void onSuccess(@NotNull String platformTkt, @NotNull List<LoginStudentInfo> students);

    void onComplete(@NotNull LoginInfo userInfo);
    void onFailure(@NotNull LoginByVerifyCodeStudentCallback.Error error);

    public static final class Error extends BaseError {
        public static final LoginByVerifyCodeStudentCallback.Error.ErrorFactory factory = new LoginByVerifyCodeStudentCallback.Error.ErrorFactory((DefaultConstructorMarker)null);

        /**
         * Kept alongside BaseError's copy so that getCode can return it from this class.
         */
        public final int code;

        @NotNull
        public final String errorMessage;

        public int getCode() {
            return code;
        }

        @NotNull
        public String getErrorMessage() {
            return errorMessage;
        }

        /**
         * Both constructors end here; code and message go to BaseError and are also stored locally
         * for the getters.
         */
        public Error(int code, String eMsg) {
            super(code, eMsg);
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
            public final LoginByVerifyCodeStudentCallback.Error networkUnavailable() {
                return new LoginByVerifyCodeStudentCallback.Error(100, "网络不可用", (DefaultConstructorMarker)null);
            }

            @NotNull
            public final LoginByVerifyCodeStudentCallback.Error loginInfoIncomplete() {
                return new LoginByVerifyCodeStudentCallback.Error(102, "登录信息不完整", (DefaultConstructorMarker)null);
            }

            @NotNull
            public final LoginByVerifyCodeStudentCallback.Error invalidPhoneNumber() {
                return new LoginByVerifyCodeStudentCallback.Error(104, "手机号码非法", (DefaultConstructorMarker)null);
            }

            /**
             * Throws on a null message before any Error is created; otherwise the text is used
             * verbatim as the message.
             */
            @NotNull
            public final LoginByVerifyCodeStudentCallback.Error internalErrorWithMessage(@NotNull String internalErrorMessage) {
                Intrinsics.checkNotNullParameter(internalErrorMessage, "internalErrorMessage");
                return new LoginByVerifyCodeStudentCallback.Error(103, internalErrorMessage, (DefaultConstructorMarker)null);
            }

            @NotNull
            public final LoginByVerifyCodeStudentCallback.Error unknownError(@Nullable String errorMessage) {
                // Null becomes an empty message, so the resulting Error never carries a null
                // message.
                return new LoginByVerifyCodeStudentCallback.Error(101, errorMessage != null ? errorMessage : "", (DefaultConstructorMarker)null);
            }

            public ErrorFactory(DefaultConstructorMarker marker) {
                this();
            }
        }

    }

    /**
     * Equality compares avatar, name and secUid, while hashCode combines secUid, name and avatar
     * in that order.
     */
    public static final class LoginStudentInfo {
        @NotNull
        public final String avatar;

        @NotNull
        public final String name;

        @NotNull
        public final String secUid;

        @NotNull
        public final String getAvatar() {
            return this.avatar;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final String getSecUid() {
            return this.secUid;
        }

        /**
         * Each argument is null-checked before assignment, so a constructed instance never holds a
         * null field.
         */
        public LoginStudentInfo(@NotNull String secUid, @NotNull String name, @NotNull String avatar) {
            Intrinsics.checkNotNullParameter(secUid, "secUid");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(avatar, "avatar");
            this.avatar = avatar;
            this.name = name;
            this.secUid = secUid;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // The same reference short-circuits to true; a different type or any differing field
            // gives false.
            if (this != other) {
                if (other instanceof LoginByVerifyCodeStudentCallback.LoginStudentInfo) {
                    LoginByVerifyCodeStudentCallback.LoginStudentInfo info = (LoginByVerifyCodeStudentCallback.LoginStudentInfo)other;
                    if (Intrinsics.areEqual(this.avatar, info.avatar) && Intrinsics.areEqual(this.name, info.name) && Intrinsics.areEqual(this.secUid, info.secUid)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String value = this.secUid;
            // Folds with multiplier 31: given field hashes a, b, c for secUid, name and avatar,
            // the result is (a*31 + b)*31 + c, so 1, 2, 3 gives (31 + 2)*31 + 3 = 1026.
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.name;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.avatar;
            return result + (value != null ? value.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            // Produces text such as LoginStudentInfo(secUid=s1, name=N, avatar=a.png).
            return "LoginStudentInfo(secUid=" + this.secUid + ", name=" + this.name + ", avatar=" + this.avatar + ")";
        }
    }
}
