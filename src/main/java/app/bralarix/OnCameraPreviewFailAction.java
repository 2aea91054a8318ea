/*
 * Per-event callback that passes the time captured at construction to a monitor's
 * onCameraPreviewFail.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OnCameraPreviewFailAction extends Lambda implements Function1 {
    public final long $time;

    public final void notifyCameraPreviewFail(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.onCameraPreviewFail(this.$time);
    }

    @Override
    public Object invoke(Object p1) {
        // The cast means any argument other than a BralaRixMonitor throws ClassCastException; the
        // same time value goes out on every invocation.
        this.notifyCameraPreviewFail((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnCameraPreviewFailAction(long time) {
        super(1);
        this.$time = time;
    }
}
