/*
 * Kotlin zero-argument function that returns a new PublishSubject of Integer on each invoke; the
 * shared instance serves as a lazy initializer, and super(0) declares the arity.
 */
package app.buzzer;

import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntegerPublisherFactory extends Lambda<PublishSubject<Integer>> implements Function0<PublishSubject<Integer>> {
    @Override
    @NotNull
    public final PublishSubject<Integer> invoke() {
        return PublishSubject.create();
    }

    public static final IntegerPublisherFactory instance = new IntegerPublisherFactory();

    public IntegerPublisherFactory() {
        super(0);
    }
}
