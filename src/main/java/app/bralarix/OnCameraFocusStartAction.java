/*
 * Stateless callback that, given a BralaRixMonitor, calls its onCameraFocusStart; with nothing
 * captured, one shared INSTANCE serves every caller.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnCameraFocusStartAction extends Lambda implements Function1 {
    public static final OnCameraFocusStartAction INSTANCE = new OnCameraFocusStartAction();
    public final void notifyCameraFocusStart(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.onCameraFocusStart();
    }

    @Override
    public Object invoke(Object p1) {
        // The cast means any argument other than a BralaRixMonitor throws ClassCastException; Unit
        // is returned only to satisfy Function1.
        this.notifyCameraFocusStart((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnCameraFocusStartAction() {
        super(1);
    }
}
