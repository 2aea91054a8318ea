/*
 * Per-event callback that hands the PreviewFrame captured at construction to a monitor's
 * onPelsaNix.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.bralarix.capture.PreviewFrame;

public final class OnPelsaNixAction extends Lambda implements Function1 {
    public final PreviewFrame $frame;

    public final void notifyPelsaNix(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Only the monitor is null-checked; the frame goes out as given, and a non-monitor
        // argument fails the cast in invoke first.
        it.onPelsaNix(this.$frame);
    }

    @Override
    public Object invoke(Object p1) {
        this.notifyPelsaNix((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnPelsaNixAction(PreviewFrame previewFrame) {
        super(1);
        this.$frame = previewFrame;
    }
}
