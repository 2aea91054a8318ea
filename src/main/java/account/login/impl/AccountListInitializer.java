/*
 * Supplies the lazy factory that builds the empty, thread-safe list of UserInfoListener objects
 * held by AccountServiceImpl.
 */
package account.login.impl;

import app.user.listener.UserInfoListener;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AccountListInitializer implements Function0<CopyOnWriteArrayList<UserInfoListener>> {
    public static final AccountListInitializer INSTANCE = new AccountListInitializer();

    @Override
    @NotNull
    public final CopyOnWriteArrayList<UserInfoListener> invoke() {
        // Each call builds a new list; the Kotlin Lazy wrapper invokes it once and keeps the
        // result.
        return new CopyOnWriteArrayList<>();
    }
}
