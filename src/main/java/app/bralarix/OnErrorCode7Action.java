/*
 * Stateless callback that reports error code 7 to a monitor's onError; one shared INSTANCE serves
 * all callers.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnErrorCode7Action extends Lambda implements Function1 {
    public static final OnErrorCode7Action INSTANCE = new OnErrorCode7Action();
    public final void notifyErrorCode7(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A new ErrorCode7Exception is built on each call, so every monitor notified gets its own
        // instance and its own stack trace.
        it.onError(7, new BralaRixProcessor.ErrorCode7Exception());
    }

    @Override
    public Object invoke(Object p1) {
        this.notifyErrorCode7((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnErrorCode7Action() {
        super(1);
    }
}
