/*
 * Wraps click handlers in AntiShakeClickListener before setting them on views. Each call passes
 * flags 1, so the 0 given as the delay is replaced and every wrapped handler gets the 500 ms
 * window.
 */
package ui.antishake;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickKt {
    @NotNull
    public static final View.OnClickListener createUnShakeListener(@NotNull Function1<? super View, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        // The guard is returned rather than set, so the caller chooses the view, and a new guard
        // is built on each call.
        return new AntiShakeClickListener(0L, new LambdaClickListener(block), 1, null);
    }

    public static final void setUnShakeOnClickBlock(@NotNull View $this$setUnShakeOnClickListener, @NotNull Function1<? super View, Unit> block) {
        Intrinsics.checkNotNullParameter($this$setUnShakeOnClickListener, "$this$setUnShakeOnClickListener");
        Intrinsics.checkNotNullParameter(block, "block");
        $this$setUnShakeOnClickListener.setOnClickListener(new AntiShakeClickListener(0L, new LambdaClickListener(block), 1, null));
    }

    public static final void setUnShakeOnClickListener(@NotNull View $this$setUnShakeOnClickListener, @Nullable View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter($this$setUnShakeOnClickListener, "$this$setUnShakeOnClickListener");
        // A null listener clears the view's listener instead of being wrapped.
        if (listener == null) {
            $this$setUnShakeOnClickListener.setOnClickListener(null);
        } else {
            $this$setUnShakeOnClickListener.setOnClickListener(new AntiShakeClickListener(0L, listener, 1, null));
        }
    }

    public static final void bindUnShake(@NotNull View.OnClickListener $this$bindViewsOnUnShake, @NotNull View... views) {
        Intrinsics.checkNotNullParameter($this$bindViewsOnUnShake, "$this$bindViewsOnUnShake");
        Intrinsics.checkNotNullParameter(views, "views");
        // Null entries are skipped. Each view gets its own guard, so clicking one view does not
        // block the others even though they share the listener.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener((new AntiShakeClickListener(0, $this$bindViewsOnUnShake, 1, null)));
            }
        }
    }
}
