/*
 * Stateless callback that reports error code 6 to a monitor's onError; one shared INSTANCE serves
 * all callers.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnErrorCode6Action extends Lambda implements Function1 {
    public static final OnErrorCode6Action INSTANCE = new OnErrorCode6Action();
    public final void notifyErrorCode6(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A new ErrorCode6Exception is built on each call, so every monitor notified gets its own
        // instance and its own stack trace.
        it.onError(6, new BralaRixProcessor.ErrorCode6Exception());
    }

    @Override
    public Object invoke(Object p1) {
        this.notifyErrorCode6((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnErrorCode6Action() {
        super(1);
    }
}
