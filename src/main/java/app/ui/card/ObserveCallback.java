/*
 * Adapts a one-argument function into a Kotlin Lambda that forwards each value unchanged and
 * returns Unit, ignoring the wrapped function's own result.
 */
package app.ui.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObserveCallback extends Lambda implements Function1 {
    public final Function1 callback;

    @Override
    public Object invoke(Object obj) {
        invokeValue(obj);
        return Unit.INSTANCE;
    }

    public final void invokeValue(Object value) {
        this.callback.invoke(value);
    }

    public ObserveCallback(Function1 function1) {
        // Arity 1 tells the Lambda base class that invoke takes one argument.
        super(1);
        this.callback = function1;
    }
}
