/*
 * Per-event callback that reports warning code 4, with the exception captured at construction, to
 * a monitor's onWarning.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnWarningCode4Action extends Lambda implements Function1 {
    public final Exception $exception;

    public final void notifyWarningCode4(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The exception is forwarded as given, with no null check, and the same instance reaches
        // every monitor this action is invoked with.
        it.onWarning(4, this.$exception);
    }

    @Override
    public Object invoke(Object p1) {
        this.notifyWarningCode4((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnWarningCode4Action(Exception exception) {
        super(1);
        this.$exception = exception;
    }
}
