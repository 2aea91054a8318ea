/*
 * Callback that turns a captured Throwable into an error with code 4 for a monitor's onError.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnInternalErrorAction extends Lambda implements Function1 {
    public final Throwable $throwable;

    public final void notifyInternalError(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Only the message survives: the original type and stack trace are dropped, and a null
        // throwable yields an IllegalStateException whose message is null.
        it.onError(4, new IllegalStateException(this.$throwable != null ? this.$throwable.getMessage() : null));
    }

    @Override
    public Object invoke(Object p1) {
        this.notifyInternalError((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnInternalErrorAction(Throwable throwable) {
        super(1);
        this.$throwable = throwable;
    }
}
