/*
 * Stateless callback that calls a monitor's onStop; one shared INSTANCE serves every caller.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnStopAction extends Lambda implements Function1 {
    public static final OnStopAction INSTANCE = new OnStopAction();
    public final void notifyStop(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.onStop();
    }

    @Override
    public Object invoke(Object p1) {
        // The cast means any argument other than a BralaRixMonitor throws ClassCastException
        // before onStop runs.
        this.notifyStop((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnStopAction() {
        super(1);
    }
}
