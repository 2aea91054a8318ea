/*
 * Stateless callback that calls a monitor's onSleep; one shared INSTANCE serves every caller.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnSleepAction extends Lambda implements Function1 {
    public static final OnSleepAction INSTANCE = new OnSleepAction();
    public final void notifySleep(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.onSleep();
    }

    @Override
    public Object invoke(Object p1) {
        // The cast means any argument other than a BralaRixMonitor throws ClassCastException
        // before onSleep runs.
        this.notifySleep((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnSleepAction() {
        super(1);
    }
}
