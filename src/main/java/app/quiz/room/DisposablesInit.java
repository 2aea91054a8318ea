/*
 * Supplies a new, empty CompositeDisposable each time invoke runs; it keeps no state, so the
 * single INSTANCE can serve as a Kotlin lazy initializer.
 */
package app.quiz.room;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisposablesInit extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {

    public static final DisposablesInit INSTANCE = new DisposablesInit();


    public DisposablesInit() {
        super(0);
    }


    @Override
    @NotNull
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }
}
