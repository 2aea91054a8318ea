package player.callback;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClickListenersKt {

    /**
     * Wraps block in a listener that ignores clicks arriving within the default interval
     * after the previously accepted click.
     * @return [OnClickListener]
     */
    @NotNull
    public static final View.OnClickListener createDebouncedClickListener(@NotNull Function1<? super View, Unit> block ) {
        // The 0L is never used: mask 1 makes DebouncingClickListener fall back to its 500 ms
        // interval.
        return (View.OnClickListener)(new DebouncingClickListener(0L, (View.OnClickListener)(new ClickListenerAdapter(block)), 1, (DefaultConstructorMarker)null));
    }
}
