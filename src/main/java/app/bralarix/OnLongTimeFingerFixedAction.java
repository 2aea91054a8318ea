/*
 * Per-event callback that hands the FingerResult captured at construction to a monitor's
 * onLongTimeFingerFixed.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import bralarix.finger.detect.FingerResult;

public final class OnLongTimeFingerFixedAction extends Lambda implements Function1 {
    public final FingerResult $result;

    public final void notifyLongTimeFingerFixed(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Only the monitor is null-checked; the result goes out as given, and a non-monitor
        // argument fails the cast in invoke with ClassCastException first.
        it.onLongTimeFingerFixed(this.$result);
    }

    @Override
    public Object invoke(Object p1) {
        this.notifyLongTimeFingerFixed((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnLongTimeFingerFixedAction(FingerResult fingerResult) {
        super(1);
        this.$result = fingerResult;
    }
}
