/*
 * Declares the token-management contract and a process-wide holder for its implementation. inst
 * builds an AuthorizationManagerImpl on its first call, under the Companion lock, and returns that
 * same instance afterwards. The static accessors read or replace the instance directly, without
 * taking the lock.
 */
package com.edu.classroom.base.authorization;

import com.edu.classroom.base.authorization.impl.AuthorizationManagerImpl;

import classroom.config.ClassroomConfig;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthorizationManager {
    public static final Companion INSTANCE = Companion.INSTANCE;

    boolean isTokenEnable();

    @Nullable
    Token token();

    @NotNull
    Observable<Token> getTokenObservable();

    void invalidToken();

    void updateToken(boolean force);

    public static final class Companion {
        /**
         * Shared by inst and the static accessors; replacing it through setAuthorizationManager
         * changes what later inst calls return.
         */
        public static AuthorizationManager authorizationManager;
        public static final Companion INSTANCE = new Companion();

        // Accessors used by the property reference
        public static final AuthorizationManager getAuthorizationManager(Companion companion) {
            // Unlike inst, this never creates a manager; it throws if neither inst nor the setter
            // has run.
            AuthorizationManager authorizationManager = Companion.authorizationManager;
            if (authorizationManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("authorizationManager");
                throw null;
            }
            return authorizationManager;
        }

        public static final void setAuthorizationManager(Companion companion,
                AuthorizationManager authorizationManager) {
            Companion.authorizationManager = authorizationManager;
        }

        @NotNull
        public final AuthorizationManager inst() {
            // Locking on the Companion singleton keeps two concurrent first callers from building
            // two managers.
            synchronized (this) {
                if (authorizationManager == null) {
                    // The provider is read from the global ClassroomConfig only here, so a later
                    // config change does not reach a manager that has already been built.
                    authorizationManager = new AuthorizationManagerImpl.Builder().setTokenProvider(ClassroomConfig.Companion.getInstance().getAuthConfig().getTokenProvider()).build();
                }
                AuthorizationManager current = authorizationManager;
                if (current != null) {
                    return current;
                }
                Intrinsics.throwUninitializedPropertyAccessException("authorizationManager");
                throw null;
            }
        }
    }
}
