/*
 * Wraps another click listener so that once a click is accepted, further clicks are dropped until
 * the interval passes; a runnable posted on the application's main handler re-arms the ready flag.
 */
package player.callback;

import android.view.View;

import com.fenrozo.common.utility.context.BaseApplication;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DebouncingClickListener implements View.OnClickListener {

    public final long intervalMillis;

    @NotNull
    public final View.OnClickListener delegate;

    /**
     * True when the next click may pass; only onClick clears it and only resetRunnable sets it.
     */
    public boolean ready;

    public final Runnable resetRunnable;

    @Override
    public void onClick(@Nullable View v) {
        if (v != null && this.ready) {
            this.ready = false;
            // The reset is scheduled before the delegate runs, so a delegate that throws still
            // leaves the listener re-armed later.
            BaseApplication.Companion.getMainHandler().postDelayed(this.resetRunnable, this.intervalMillis);
            this.delegate.onClick(v);
        }
    }

    public DebouncingClickListener(long intervalMillis, @NotNull View.OnClickListener realObj) {
        this.intervalMillis = intervalMillis;
        this.delegate = realObj;
        this.ready = true;
        this.resetRunnable = new Runnable() {
            @Override
            public final void run() {
                DebouncingClickListener.this.ready = true;
            }
        };
    }

    public DebouncingClickListener(long intervalMillis, View.OnClickListener realObj, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask swaps in a 500 ms default: mask 1 gives 500 whatever intervalMillis is,
        // mask 0 keeps the passed value.
        this((mask & 1) != 0 ? 500L : intervalMillis, realObj);
    }
}
