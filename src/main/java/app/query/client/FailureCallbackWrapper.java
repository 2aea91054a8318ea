/*
 * Adapts a nullable Kotlin failure callback to the non-null Function1 that ErrorHandler requires.
 * Invoking it is a no-op that returns null when no callback was given.
 */
package app.query.client;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FailureCallbackWrapper extends Lambda<Object> implements Function1<Throwable, Object> {
    public final Function1 onFailure;

    @Override
    @Nullable
    public final Object invoke(@Nullable Throwable t) {
        Function1 callback = this.onFailure;
        // The callback's result is cast to Unit, so a callback that returns any other value throws
        // ClassCastException here.
        return callback != null ? (Unit) callback.invoke(t) : null;
    }

    public FailureCallbackWrapper(Function1 onFailure) {
        super(1);
        this.onFailure = onFailure;
    }
}
