/*
 * Stateless callback that calls a monitor's onResultReuseFail; one shared INSTANCE serves every
 * caller.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnResultReuseFailAction extends Lambda implements Function1 {
    public static final OnResultReuseFailAction INSTANCE = new OnResultReuseFailAction();
    public final void notifyResultReuseFail(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.onResultReuseFail();
    }

    @Override
    public Object invoke(Object p1) {
        // The cast means any argument other than a BralaRixMonitor throws ClassCastException; Unit
        // is returned only to satisfy Function1.
        this.notifyResultReuseFail((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnResultReuseFailAction() {
        super(1);
    }
}
