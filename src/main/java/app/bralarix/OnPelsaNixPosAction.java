package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import bralarix.finger.detect.FingerResult;

/**
 * Built per event around one FingerResult. The reference is not null-checked here and goes to
 * onPelsaNixPos as given.
 */
public final class OnPelsaNixPosAction extends Lambda implements Function1 {
    public final FingerResult $result;

    public final void notifyPelsaNixPos(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.onPelsaNixPos(this.$result);
    }

    @Override
    public Object invoke(Object p1) {
        this.notifyPelsaNixPos((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnPelsaNixPosAction(FingerResult fingerResult) {
        super(1);
        this.$result = fingerResult;
    }
}
