/*
 * Static helpers that turn a Kotlin function into a click listener that drops repeated clicks, by
 * layering DebouncedClickListener over LambdaClickListener.
 */
package ui.click;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * 屏蔽快速多次点击事件处理
 */
public final class ViewClickKt {

    @NotNull
    public static final View.OnClickListener createThrottledListener(long delayMill, @NotNull Function1<? super View, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        return new DebouncedClickListener(delayMill, new LambdaClickListener(block));
    }

    public static final void setSingleClickListener(@NotNull View $this$setSingleClickListener, @NotNull Function1<? super View, Unit> block) {
        Intrinsics.checkNotNullParameter($this$setSingleClickListener, "$this$setSingleClickListener");
        Intrinsics.checkNotNullParameter(block, "block");
        // Replaces any listener already set on the view; clicks within 500 ms of an accepted click
        // are ignored.
        $this$setSingleClickListener.setOnClickListener(createThrottledListener(500L, block));
    }
}
