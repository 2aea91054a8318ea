/*
 * Posts Kotlin functions to the main thread through one Handler on the main looper, created in the
 * static initializer. Token-based posts go through postDelayed, so a later removeCallbacks with
 * the same token can cancel them; plain post attaches no token.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainThreadPoster {
    public static final Handler mainHandler;

    public final void post(@NotNull Function0<Unit> runnable) {
        Intrinsics.checkParameterIsNotNull(runnable, "runnable");
        mainHandler.post(new PostRunnable(runnable));
    }

    public final void postWithToken(@Nullable Object token, @NotNull Function0<Unit> runnable) {
        Intrinsics.checkParameterIsNotNull(runnable, "runnable");
        // Wraps twice: DelayedInvoker adapts the function, then postDelayed wraps it again in
        // PostAtTimeRunnable and schedules it with zero delay.
        postDelayed(token, 0, new DelayedInvoker(runnable));
    }

    public final void postDelayed(@Nullable Object token, long delay, @NotNull Function0<Unit> runnable) {
        Intrinsics.checkParameterIsNotNull(runnable, "runnable");
        Handler handler = mainHandler;
        PostAtTimeRunnable postAtTimeRunnable = new PostAtTimeRunnable(runnable);
        // Uses uptime, so a delay of 500 posted at uptime 10000 ms runs at 10500 ms or later, and
        // deep sleep pauses that clock.
        handler.postAtTime(postAtTimeRunnable, token, SystemClock.uptimeMillis() + delay);
    }

    public final void removeCallbacks(@Nullable Object token) {
        // A null token removes every pending callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(token);
    }

    @NotNull
    public final static MainThreadPoster instance = new MainThreadPoster();

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
