/*
 * Callback that tells a monitor a procedure failed, pairing the processor's interceptor with the
 * ProcedureResult held by the ProcedureFailRunnable.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import bralarix.api.procedure.BralaRixProcedure;

public final class OnProcedureFailAction extends Lambda implements Function1 {
    public final ProcedureFailRunnable $runnable;

    public final void reportProcedureFail(@NotNull BralaRixMonitor monitor) {
        Intrinsics.checkParameterIsNotNull(monitor, "monitor");
        // The interceptor is read each time the action runs, not when it is built, so it reflects
        // the processor's state at that moment.
        BralaRixProcedure bralaRixProcedure = this.$runnable.$this_run.interceptor;
        // With no interceptor set, the monitor gets no onProcedureFail call, and nothing is
        // reported in its place.
        if (bralaRixProcedure != null) {
            monitor.onProcedureFail(bralaRixProcedure, this.$runnable.$result);
        }
    }

    @Override
    public Object invoke(Object p1) {
        this.reportProcedureFail((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnProcedureFailAction(ProcedureFailRunnable procedureFailRunnable) {
        super(1);
        this.$runnable = procedureFailRunnable;
    }
}
