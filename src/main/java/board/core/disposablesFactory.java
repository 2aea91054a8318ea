/*
 * Zero-argument function that returns a new CompositeDisposable on each invoke. BoardPresenter2
 * passes INSTANCE to lazy, so it runs at most once per presenter.
 */
package board.core;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class disposablesFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    public static final disposablesFactory INSTANCE = new disposablesFactory();

    public disposablesFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}
