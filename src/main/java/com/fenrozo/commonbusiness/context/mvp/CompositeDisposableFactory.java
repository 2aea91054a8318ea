/*
 * Shared stateless initializer for the lazy composite in AbsPresenter. Each invoke returns a new
 * CompositeDisposable, so every presenter's lazy gets its own instance.
 */
package com.fenrozo.commonbusiness.context.mvp;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompositeDisposableFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    @Override
    @NotNull
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }

    public CompositeDisposableFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
