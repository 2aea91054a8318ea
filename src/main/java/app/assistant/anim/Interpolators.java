/*
 * Holds the standard ease-in-out curve behind a lazy, so it is built on the first
 * lazyInterpolator() call and reused afterwards.
 */
package app.assistant.anim;

import android.animation.TimeInterpolator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

public final class Interpolators {

    @NotNull
    public static final Lazy lazyInterpolator;

    @NotNull
    public static final TimeInterpolator lazyInterpolator(){
        return (TimeInterpolator)lazyInterpolator.getValue();
    }

    static {
        // NONE mode does no locking, so the first access must not race across threads.
        lazyInterpolator = LazyKt.lazy(LazyThreadSafetyMode.NONE, StandardInterpolatorProvider.instance);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, DecelerateInterpolatorProvider.instance);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, AccelerateInterpolatorProvider.instance);
    }
}
