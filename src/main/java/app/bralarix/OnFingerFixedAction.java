package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import bralarix.finger.detect.FingerResult;

/**
 * One instance per event. invoke casts its argument, so anything other than a BralaRixMonitor fails
 * with ClassCastException before onFingerFixed runs.
 */
public final class OnFingerFixedAction extends Lambda implements Function1 {
    public final FingerResult $result;

    public final void notifyFingerFixed(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.onFingerFixed(this.$result);
    }

    @Override
    public Object invoke(Object p1) {
        this.notifyFingerFixed((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnFingerFixedAction(FingerResult fingerResult) {
        super(1);
        this.$result = fingerResult;
    }
}
