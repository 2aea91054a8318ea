/*
 * Wraps an optional error callback as a non-null one-argument function, forwarding each message to
 * it when present and returning Unit.
 */
package app.common.image;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final Function1<? super String, Unit> $onError;

    public ErrorMessageHandler(Function1<? super String, Unit> function1) {
        super(1);
        this.$onError = function1;
    }

    public final void handleError(@NotNull String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function1<? super String, Unit> function1 = this.$onError;
        // A null wrapped callback makes the call a no-op, and the result is discarded.
        Unit result = function1 == null ? null : function1.invoke(it);
    }

    @Override
    public Unit invoke(String str) {
        handleError(str);
        return Unit.INSTANCE;
    }
}
