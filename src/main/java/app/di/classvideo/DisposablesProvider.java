/*
 * Kotlin lazy initializer shared as one INSTANCE; each invoke builds a new CompositeDisposable,
 * and each Lazy that uses it calls invoke once, so every ClassVideoViewModel gets its own
 * container.
 */
package app.di.classvideo;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisposablesProvider extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    public static final DisposablesProvider INSTANCE = new DisposablesProvider();

    @Override
    @NotNull
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }

    public DisposablesProvider() {
        super(0);
    }
}
