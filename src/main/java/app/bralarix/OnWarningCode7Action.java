/*
 * Stateless callback that reports warning code 7 to a monitor's onWarning; one shared INSTANCE
 * serves all callers.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnWarningCode7Action extends Lambda implements Function1 {
    public static final OnWarningCode7Action INSTANCE = new OnWarningCode7Action();
    public final void notifyWarningCode7(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Uses the same exception type as OnErrorCode7Action but goes through onWarning; a fresh
        // instance is built on each call.
        it.onWarning(7, new BralaRixProcessor.ErrorCode7Exception());
    }

    @Override
    public Object invoke(Object p1) {
        this.notifyWarningCode7((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnWarningCode7Action() {
        super(1);
    }
}
