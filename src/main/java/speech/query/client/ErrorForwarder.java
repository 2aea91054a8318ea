/*
 * Wraps an optional failure callback as a one-argument Kotlin function: invoking it passes the
 * Throwable to onFailure, or returns null without doing anything when onFailure is null.
 */
package speech.query.client;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorForwarder extends Lambda<Object> implements Function1<Throwable, Object> {
    public final Function1 onFailure;

    @Override
    @Nullable
    public final Object invoke(@Nullable Throwable error) {
        Function1 function1 = onFailure;
        return function1 != null ? function1.invoke(error) : null;
    }

    public ErrorForwarder(Function1 function1) {
        super(1);
        this.onFailure = function1;
    }
}
