/*
 * Supplies a new, empty CompositeDisposable each time invoke runs. AudioFollowController passes
 * the shared INSTANCE to LazyKt.lazy, so the value is created on first access.
 */
package audio.follow;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AudioDisposablesProvider extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    public static final AudioDisposablesProvider INSTANCE = new AudioDisposablesProvider();

    public AudioDisposablesProvider() {
        // The 0 passed to Lambda is the function's arity, matching Function0's no-argument invoke.
        super(0);
    }

    @Override
    @NotNull
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}
