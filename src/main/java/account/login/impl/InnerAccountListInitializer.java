/*
 * Supplies the lazy factory that builds the empty, thread-safe list of AccountStateListener
 * objects held by AccountServiceImpl.
 */
package account.login.impl;

import app.login.api.listener.AccountStateListener;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.CopyOnWriteArrayList;

public final class InnerAccountListInitializer implements Function0<CopyOnWriteArrayList<AccountStateListener>> {
    public static final InnerAccountListInitializer INSTANCE = new InnerAccountListInitializer();

    @Override
    @NotNull
    public final CopyOnWriteArrayList<AccountStateListener> invoke() {
        // Each call builds a new list; the Kotlin Lazy wrapper invokes it once and keeps the
        // result.
        return new CopyOnWriteArrayList<>();
    }
}
