/*
 * Helpers that run Function0 callbacks on three targets: the main thread, one lazily started
 * HandlerThread, or a shared thread pool and its Rx Scheduler. The static ioHandler is set once,
 * under the class lock, by ensureIoHandler(); every IO post calls that method first. The main
 * handler, the pool and the scheduler are Kotlin lazies, and the scheduler builds the pool on
 * demand. The "IfAlive" variants read the lifecycle state when the task actually runs, not when it
 * is posted. postToIoDelayed waits on the main thread and then moves the task to the IO thread.
 */
package app.common4;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Scheduler;

import java.util.concurrent.ThreadPoolExecutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ThreadUtils2 {
    /**
     * IO 线程的 Handler，由 {@link #ensureIoHandler()} 创建
     */
    public static Handler ioHandler;
    /**
     * CPU_COUNT 通常为核心数
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * 线程池大小，至少8个
     */
    public static final int POOL_SIZE = RangesKt.coerceAtLeast(CPU_COUNT, 8);
    /**
     * 主线程 Handler
     */
    public static final Lazy mainHandler = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, MainHandlerFactory.INSTANCE);
    /**
     * Uses LazyKt.lazy's default mode, which is synchronized, and is built by IoExecutorFactory
     * with POOL_SIZE * 2 threads.
     */
    @NotNull
    public static final Lazy ioExecutor = LazyKt.lazy(IoExecutorFactory.INSTANCE);
    /**
     * 基于 {@link #ioExecutor} 的 Scheduler
     */
    @NotNull
    public static final Lazy scheduler = LazyKt.lazy(SchedulerFactory.INSTANCE);

    /**
     * {@link #postToIoIfAlive(LifecycleOwner, Function0)} 的默认参数版本，mask 第 1 位表示 lifecycleOwner 取默认值 null
     */
    public static void postToIoIfAlive(LifecycleOwner lifecycleOwner, Function0 runnable, int mask, Object marker) {
        // When bit 1 of mask is set, the owner becomes null and the lifecycle check is skipped.
        // The marker argument is not used.
        postToIoIfAlive((mask & 1) != 0 ? null : lifecycleOwner, runnable);
    }

    public static final void runOnMainDelayed(long delayMillis, @NotNull Function0<Unit> runnable) {
        // The delay is measured from this call on the main looper; the lambda adapts the Function0
        // into a Runnable.
        getMainHandler().postDelayed(() -> runnable.invoke(), delayMillis);
    }

    /**
     * Runs the task on the IO thread after the delay (the sample upload waits 15 s this way).
     */
    public static final void postDelayedToIo(long delayMillis, @NotNull Function0<Unit> runnable) {
        // Creates the IO thread on first use, so the handler read on the next line is normally
        // non-null.
        ensureIoHandler();
        Handler handler = ioHandler;
        // If the public field has been set back to null, the task is dropped silently instead of
        // throwing.
        if (handler != null) {
            handler.postDelayed(() -> runnable.invoke(), delayMillis);
        }
    }

    /**
     * Being static synchronized, this locks on the class, so concurrent first calls still start
     * only one HandlerThread. Nothing here ever quits that thread.
     */
    private static final synchronized void ensureIoHandler() {
        if (ioHandler == null) {
            // Every post to ioHandler runs one after another, in post order, on this single
            // thread; none of it goes to ioExecutor.
            HandlerThread thread = new HandlerThread("photosearch_io");
            thread.start();
            ioHandler = new Handler(thread.getLooper());
        }
    }

    /**
     * 如果有lifecycle 就做判断，处于 CREATED 或 DESTROYED 时不执行
     */
    public static final void postToIoIfAlive(@Nullable LifecycleOwner lifecycleOwner, @NotNull Function0<Unit> runnable) {
        ensureIoHandler();
        Handler handler = ioHandler;
        if (handler != null) {
            // The lambda captures lifecycleOwner and reads its state on the IO thread at run time,
            // so a screen that stops in between has its task skipped.
            handler.post(() -> {
                if (lifecycleOwner == null) {
                    runnable.invoke();
                } else if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.CREATED
                        && lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    runnable.invoke();
                }
            });
        }
    }

    /**
     * 如果有lifecycle 就做判断，处于 CREATED 或 DESTROYED 时不执行
     */
    public static final void postToMainIfAlive(@Nullable LifecycleOwner lifecycleOwner, @NotNull Function0<Unit> runnable) {
        getMainHandler().post(() -> {
            // A null owner gives a null state, which matches neither CREATED nor DESTROYED, so the
            // task runs.
            Lifecycle lifecycle = lifecycleOwner != null ? lifecycleOwner.getLifecycle() : null;
            Lifecycle.State state = lifecycle != null ? lifecycle.getCurrentState() : null;
            if (!(state == Lifecycle.State.CREATED || state == Lifecycle.State.DESTROYED)) {
                runnable.invoke();
            }
        });
    }

    /**
     * 延时后再投递到 IO 线程执行
     */
    public static final void postToIoDelayed(long delayMillis, @NotNull Function0<Unit> runnable) {
        // The wait happens on the main handler, and then the task joins the IO queue with no
        // lifecycle check. The total wait is the delay plus whatever is already queued on the IO
        // thread.
        runOnMainDelayed(delayMillis, () -> {
            postToIoIfAlive(null, runnable);
            return Unit.INSTANCE;
        });
    }

    /**
     * 主线程执行
     */
    public static final void postToMain(@NotNull Function0<Unit> runnable) {
        getMainHandler().post(() -> runnable.invoke());
    }

    public static final void postToMainDelayedIfAlive(@Nullable LifecycleOwner lifecycleOwner, long delayMillis, @NotNull Function0<Unit> runnable) {
        // The state is read after delayMillis has passed, not at the time of this call.
        getMainHandler().postDelayed(() -> {
            Lifecycle lifecycle = lifecycleOwner != null ? lifecycleOwner.getLifecycle() : null;
            Lifecycle.State state = lifecycle != null ? lifecycle.getCurrentState() : null;
            if (!(state == Lifecycle.State.CREATED || state == Lifecycle.State.DESTROYED)) {
                runnable.invoke();
            }
        }, delayMillis);
    }

    /**
     * Retrieves the {@link Handler} for the main thread.
     *
     * @return the main {@link Handler}.
     */
    public static final Handler getMainHandler() {
        // The first call creates the main Handler; the SYNCHRONIZED mode makes concurrent first
        // calls share one instance.
        return (Handler) mainHandler.getValue();
    }

    @NotNull
    public static final ThreadPoolExecutor getIoExecutor() {
        return (ThreadPoolExecutor) ioExecutor.getValue();
    }

    @NotNull
    public static final Scheduler getScheduler() {
        // The first call also builds ioExecutor, via SchedulerFactory.
        return (Scheduler) scheduler.getValue();
    }
}
