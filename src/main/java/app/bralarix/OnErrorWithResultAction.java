/*
 * Callback that reports a failed procedure's code and exception, both read from the
 * ProcedureFailRunnable it wraps, to a monitor's onError.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnErrorWithResultAction extends Lambda implements Function1 {
    public final ProcedureFailRunnable $runnable;

    public final void reportError(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Both values are final fields of that runnable, so every monitor sees the same code and
        // exception; neither is null-checked here.
        it.onError(this.$runnable.$code, this.$runnable.$exception);
    }

    @Override
    public Object invoke(Object p1) {
        this.reportError((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnErrorWithResultAction(ProcedureFailRunnable procedureFailRunnable) {
        super(1);
        this.$runnable = procedureFailRunnable;
    }
}
