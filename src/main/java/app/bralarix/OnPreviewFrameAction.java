/*
 * Per-event callback that hands the PreviewFrame captured at construction to a monitor's
 * onPreviewFrame.
 */
package app.bralarix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.bralarix.capture.PreviewFrame;

public final class OnPreviewFrameAction extends Lambda implements Function1 {
    public final PreviewFrame $frame;

    public final void notifyPreviewFrame(@NotNull BralaRixMonitor it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Only the monitor is null-checked; the frame goes out as given, and a non-monitor
        // argument fails the cast in invoke with ClassCastException first.
        it.onPreviewFrame(this.$frame);
    }

    @Override
    public Object invoke(Object p1) {
        this.notifyPreviewFrame((BralaRixMonitor)p1);
        return Unit.INSTANCE;
    }

    public OnPreviewFrameAction(PreviewFrame previewFrame) {
        super(1);
        this.$frame = previewFrame;
    }
}
