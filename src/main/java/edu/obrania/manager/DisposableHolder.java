/*
 * Kotlin function object that builds a new CompositeDisposable each time invoke runs. Its shared
 * INSTANCE is the initializer for a lazily created disposable container.
 */
package edu.obrania.manager;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DisposableHolder extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    public static final DisposableHolder INSTANCE = new DisposableHolder();

    public DisposableHolder() {
        // Arity zero matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    @NotNull
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}
