package app.quiz.room;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;

import p.h0.d.s_2;

/**
 * Each invoke returns a fresh, empty CompositeDisposable, so users of the shared INSTANCE never
 * share disposables.
 */
public final class DisposablesInit extends s_2<CompositeDisposable> implements p.h0.c.a<CompositeDisposable> {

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
