/*
 * Per-event callback that reports error code 2, with the exception captured at construction, to a
 * monitor's onError.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnErrorCode2Action extends Lambda implements Function1 {
    public final Exception $exception;

    public final void notifyErrorCode2(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The exception is forwarded as given, with no null check, and the same instance reaches
        // every monitor this action is invoked with.
        it.onError(2, this.$exception);
    }

    @Override
    public Object invoke(Object p1) {
        this.notifyErrorCode2((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnErrorCode2Action(Exception exception) {
        super(1);
        this.$exception = exception;
    }
}
