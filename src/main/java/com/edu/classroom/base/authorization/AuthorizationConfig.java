/*
 * Holds the authorization settings, a token provider and an enable flag, assembled through a
 * mutable Builder. build installs an EmptyTokenProvider when none was set, so a built config's
 * provider is never null. enable defaults to false and can still be changed on the built config,
 * while the provider is fixed once built.
 */
package com.edu.classroom.base.authorization;

import com.edu.classroom.base.config.ClassroomConfigDsl;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AuthorizationConfig {
    @NotNull
    public final TokenProvider tokenProvider;
    public boolean enable;

    @ClassroomConfigDsl
    public static final class Builder {
        public boolean enable;
        @NotNull
        public TokenProvider tokenProvider;

        public final boolean getEnable() {
            return this.enable;
        }

        @NotNull
        public final TokenProvider getTokenProvider() {
            TokenProvider tokenProvider = this.tokenProvider;
            if (tokenProvider != null) {
                return tokenProvider;
            }
            // Throws while no provider has been set; build avoids this by filling the field before
            // the constructor reads it.
            Intrinsics.throwUninitializedPropertyAccessException("tokenProvider");
            throw null;
        }

        public final void setEnable(boolean enable) {
            this.enable = enable;
        }

        public final void setTokenProvider(@NotNull TokenProvider tokenProvider) {
            Intrinsics.checkParameterIsNotNull(tokenProvider, "<set-?>");
            this.tokenProvider = tokenProvider;
        }

        @NotNull
        public final AuthorizationConfig build() {
            boolean initialized;
            // The raw field is tested rather than the getter, because the getter would throw when
            // the provider is unset.
            if (this.tokenProvider != null) {
                initialized = true;
            } else {
                initialized = false;
            }
            if (!initialized) {
                this.tokenProvider = new EmptyTokenProvider();
            }
            return new AuthorizationConfig(this, null);
        }
    }

    public AuthorizationConfig(Builder builder) {
        // Fields are copied at construction, so later Builder changes do not reach this config; a
        // Builder with no provider makes this line throw.
        this.tokenProvider = builder.getTokenProvider();
        this.enable = builder.getEnable();
    }

    public final boolean getEnable() {
        return this.enable;
    }

    @NotNull
    public final TokenProvider getTokenProvider() {
        return this.tokenProvider;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }

    public AuthorizationConfig(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }
}
