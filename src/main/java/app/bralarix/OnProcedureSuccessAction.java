/*
 * Callback that tells a monitor a procedure succeeded, pairing the processor's interceptor with
 * the ProcedureResult held by the ProcedureSuccessRunnable.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import bralarix.api.procedure.BralaRixProcedure;

public final class OnProcedureSuccessAction extends Lambda implements Function1 {
    public final ProcedureSuccessRunnable $runnable;

    public final void reportProcedureSuccess(@NotNull BralaRixMonitor monitor) {
        Intrinsics.checkParameterIsNotNull(monitor, "monitor");
        // Read each time the action runs rather than at construction; ProcedureSuccessRunnable
        // only logs when this is null and still sends the action.
        BralaRixProcedure bralaRixProcedure = this.$runnable.$this_run.interceptor;
        // With no interceptor set, the monitor gets no onProcedureSuccess call, and nothing is
        // reported in its place.
        if (bralaRixProcedure != null) {
            monitor.onProcedureSuccess(bralaRixProcedure, this.$runnable.$result);
        }
    }

    @Override
    public Object invoke(Object p1) {
        this.reportProcedureSuccess((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnProcedureSuccessAction(ProcedureSuccessRunnable procedureSuccessRunnable) {
        super(1);
        this.$runnable = procedureSuccessRunnable;
    }
}
