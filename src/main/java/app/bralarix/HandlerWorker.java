/*
 * Runs posted Runnables on one background daemon HandlerThread, and keeps one process-wide worker
 * in the static instance field. Callers normally go through Companion.getInstance or
 * Companion.post. These return the current worker while its thread is alive and not interrupted;
 * otherwise they shut it down and build a replacement. When a dead worker is replaced, the work
 * scheduler in BralaRixSchedulers is rebuilt too. shutdown detaches the thread but leaves the
 * Handler bound to the quit looper, so a shut-down worker is swapped out rather than posted to.
 */
package app.bralarix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HandlerWorker {

    public final Handler handler;
    public HandlerThread thread;

    public HandlerWorker(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        HandlerThread it = new HandlerThread(name, -19);
        it.setDaemon(true);
        // The thread must be started before the Handler is built, because HandlerThread.getLooper
        // returns null for a thread that was never started.
        it.start();
        this.handler = new Handler(it.getLooper());
        Unit unit = Unit.INSTANCE;
        this.thread = it;
    }

    public final void post(@NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        this.handler.post(runnable);
    }

    /**
     * True only while the thread reference is set, alive and not interrupted; after shutdown the
     * reference is null, so this returns false.
     */
    public final boolean isRunning() {
        HandlerThread it = this.thread;
        if (it != null && it.isAlive()) {
            HandlerThread it2 = this.thread;
            if (it2 != null && !it2.isInterrupted()) {
                HandlerThread it3 = this.thread;
                if (it3 != null) {
                    it3.getUncaughtExceptionHandler();
                }
                return true;
            }
        }

        return false;
    }

    @Nullable
    public final Looper getLooper() {
        HandlerThread thread = this.thread;
        return thread != null ? thread.getLooper() : null;
    }

    public final synchronized void setUncaughtHandler(@Nullable Thread.UncaughtExceptionHandler exceptionHandler) {
        HandlerThread it = this.thread;
        if (it != null) {
            it.setUncaughtExceptionHandler(exceptionHandler);
        }
    }

    /**
     * Synchronized with setUncaughtHandler. It clears the uncaught-exception handler, quits the
     * looper so pending messages are dropped, interrupts the thread, and drops the reference so
     * isRunning reports false. A second call does nothing.
     */
    public final synchronized void shutdown() {
        if (this.thread != null) {
            HandlerThread it = this.thread;
            if (it != null) {
                it.setUncaughtExceptionHandler(null);
            }

            HandlerThread it2 = this.thread;
            if (it2 != null) {
                it2.quit();
            }

            HandlerThread it3 = this.thread;
            if (it3 != null) {
                it3.interrupt();
            }

            this.thread = null;
        }
    }

    public static volatile HandlerWorker instance = null;
    public static final HandlerWorker.Companion Companion = new HandlerWorker.Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final synchronized HandlerWorker getInstance() {
            // Synchronized on the Companion, so two racing callers never create two workers; a
            // live worker is returned as is.
            HandlerWorker current = HandlerWorker.instance;
            boolean restarted = false;
            if (current != null) {
                if (current.isRunning()) {
                    return current;
                }
                current.shutdown();
                restarted = true;
            }

            // restarted is true only when a previous worker existed but had died, so the first
            // creation leaves the scheduler untouched.
            HandlerWorker created = HandlerWorker.instance = new HandlerWorker("BralaRixCore");
            if (restarted) {
                BralaRixSchedulers.INSTANCE.recreateWorkScheduler();
            }

            return created;
        }

        @JvmStatic
        public final void post(@NotNull Runnable action) {
            Intrinsics.checkNotNullParameter(action, "action");
            this.getInstance().post(action);
        }
    }
}
