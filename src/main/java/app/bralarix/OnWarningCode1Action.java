/*
 * Per-event callback that reports warning code 1, with the exception captured at construction, to
 * a monitor's onWarning.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnWarningCode1Action extends Lambda implements Function1 {
    public final Exception $exception;

    public final void notifyWarningCode1(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The exception is forwarded as given, with no null check, and the same instance reaches
        // every monitor this action is invoked with.
        it.onWarning(1, this.$exception);
    }

    @Override
    public Object invoke(Object p1) {
        this.notifyWarningCode1((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnWarningCode1Action(Exception exception) {
        super(1);
        this.$exception = exception;
    }
}
