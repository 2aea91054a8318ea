/*
 * Supplies a new CompositeDisposable each time it is invoked, and serves as the lazy initializer
 * that creates the cache's disposable container on first access.
 */
package app.survey.manager.record;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DisposablesFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    /**
     * Shared stateless instance handed to the lazy delegate.
     */
    public static final DisposablesFactory INSTANCE = new DisposablesFactory();

    public DisposablesFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}
