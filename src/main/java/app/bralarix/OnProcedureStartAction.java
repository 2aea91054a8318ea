/*
 * Callback that hands a captured BralaRixProcedure to a monitor's onProcedureStart.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import bralarix.api.procedure.BralaRixProcedure;

/**
 * Built per procedure start. The BralaRixProcedure captured at construction goes unchanged to
 * onProcedureStart on every invocation.
 */
public final class OnProcedureStartAction extends Lambda implements Function1 {
    public final BralaRixProcedure $procedure;

    public final void notifyProcedureStart(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.onProcedureStart(this.$procedure);
    }

    @Override
    public Object invoke(Object p1) {
        // The cast means any argument other than a BralaRixMonitor throws ClassCastException
        // before onProcedureStart runs.
        this.notifyProcedureStart((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    /**
     * Only the monitor argument is null-checked, in notifyProcedureStart; the procedure is stored
     * as given.
     */
    public OnProcedureStartAction(BralaRixProcedure procedure) {
        super(1);
        this.$procedure = procedure;
    }
}
