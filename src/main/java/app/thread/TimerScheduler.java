/*
 * Runs delayed work either on the main thread or on a shared sub timer looper thread, and returns
 * a token that cancel() uses to remove it. Both handlers are created on first scheduling and kept
 * in static fields. The sub handler comes from HandlerRegistry, so the first TYPE_SUB call may
 * block until that thread is running, and it needs a worker factory to be set.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TimerScheduler {

    // Schedules on the sub timer thread when no type is given.
    @NotNull
    public final TimerScheduler.TimerToken schedule(@NotNull Runnable block, long delay) {
        return schedule(block, delay, TimerScheduler.TimerType.TYPE_SUB);
    }

    @NotNull
    public final TimerScheduler.TimerToken schedule(@NotNull Runnable block, long delay, @NotNull TimerScheduler.TimerType type) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        Intrinsics.checkParameterIsNotNull(type, "type");
        TimerScheduler.TimerToken token;
        switch (type) {
            case TYPE_MAIN:
                // Created under the class monitor so that concurrent first calls make only one
                // main handler.
                synchronized (TimerScheduler.class) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }

                Handler main = mainHandler;
                if (main != null) {
                    // The delay is in milliseconds, as postDelayed expects.
                    main.postDelayed(block, delay);
                }

                // The token keeps the exact Runnable because removeCallbacks matches by identity.
                // If one Runnable is passed to several schedule calls, cancel removes every
                // pending post of it on that handler.
                token = new TimerScheduler.TimerToken(TimerScheduler.TimerType.TYPE_MAIN, block);
                break;
            case TYPE_SUB:
                // Not synchronized, but concurrent first calls all get the single handler
                // HandlerRegistry keeps for this name.
                if (subHandler == null) {
                    subHandler = HandlerRegistry.INSTANCE.getHandler("sub_timer_thread");
                }

                Handler sub = subHandler;
                if (sub != null) {
                    sub.postDelayed(block, delay);
                }

                token = new TimerScheduler.TimerToken(TimerScheduler.TimerType.TYPE_SUB, block);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return token;
    }


    public final void cancel(@NotNull TimerScheduler.TimerToken timerToken) {
        Intrinsics.checkParameterIsNotNull(timerToken, "timerToken");
        // If a handler was never created, nothing was posted on it, so there is nothing to remove.
        switch (timerToken.getType()) {
            case TYPE_MAIN:
                Handler main = mainHandler;
                if (main != null) {
                    main.removeCallbacks(timerToken.getRunnable());
                    break;
                }
                break;
            case TYPE_SUB:
                Handler sub = subHandler;
                if (sub != null) {
                    sub.removeCallbacks(timerToken.getRunnable());
                    break;
                }
        }

    }

    public static final TimerScheduler INSTANCE = new TimerScheduler();

    public static Handler mainHandler;
    public static Handler subHandler;

    /**
     * Immutable pair of the handler type and the posted runnable, as cancel needs them.
     */
    public static final class TimerToken {

        @NotNull
        public final TimerScheduler.TimerType getType() {
            return this.type;
        }

        public TimerToken(@NotNull TimerScheduler.TimerType timerType, @NotNull Runnable runnable) {
            Intrinsics.checkParameterIsNotNull(timerType, "timerType");
            Intrinsics.checkParameterIsNotNull(runnable, "runnable");
            this.type = timerType;
            this.runnable = runnable;
        }

        @NotNull
        public final Runnable getRunnable() {
            return this.runnable;
        }

        @NotNull
        public final TimerScheduler.TimerType type;
        @NotNull
        public final Runnable runnable;
    }

    /**
     * Selects the handler: TYPE_MAIN uses the main looper, TYPE_SUB the sub timer thread.
     */
    public static enum TimerType {
        TYPE_MAIN,
        TYPE_SUB;

        private TimerType() {
        }

    }
}
