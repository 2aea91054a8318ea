/*
 * Lets the first click through to the wrapped listener, then drops clicks until a Runnable posted
 * on the main handler sets enabled back to true after delayMillis.
 */
package ui.antishake;

import android.view.View;

import com.fenrozo.common.utility.context.BaseApplication;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * [防抖点击：接受一次点击后，在 delayMillis 内忽略后续点击]
 */
public final class AntiShakeClickListener implements View.OnClickListener {

    // 禁用时间区间
    public final long delayMillis;

    @NotNull
    public final View.OnClickListener target;

    public boolean enabled = true;

    public final Runnable enableRunnable = new Runnable() {
        @Override
        public final void run() {
            enabled = true;
        }
    };

    @Override
    public void onClick(@Nullable View v) {
        if (v == null) return;
        if (!enabled) return;
        // Cleared before target runs, so a click raised inside target is dropped. With 500 ms,
        // clicks at 0 and 200 ms give one call, and a click at 600 ms passes.
        enabled = false;
        BaseApplication.Companion.getMainHandler().postDelayed(enableRunnable, delayMillis);
        target.onClick(v);
    }

    public AntiShakeClickListener(long delayMillis, @NotNull View.OnClickListener realObj) {
        Intrinsics.checkNotNullParameter(realObj, "realObj");
        this.delayMillis = delayMillis;
        this.target = realObj;
    }

    // default arguments impl
    public AntiShakeClickListener(long delayMillis, View.OnClickListener object, int flags, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of flags replaces delayMillis with 500 ms.
        this((flags & 1) != 0 ? 500L : delayMillis, object);
    }
}
