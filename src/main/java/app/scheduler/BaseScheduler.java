/*
 * Adapts any ScheduledExecutorService into an RxJava Scheduler, where each worker wraps its tasks
 * so they can be cancelled together. A subclass supplies the executor, and every worker created
 * here takes that executor once, in its constructor. Worker tasks run immediately or after a
 * delay, and each one is tracked in the worker's CompositeDisposable until the worker is disposed.
 */
package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseScheduler extends Scheduler {

    @NotNull
    @Override
    public Scheduler.Worker createWorker() {
        return new ExecutorWorker(this);
    }

    @NotNull
    public abstract ScheduledExecutorService getExecutor();

    public static final class ExecutorWorker extends Scheduler.Worker {
        /**
         * Read by schedule without locking; volatile makes a dispose on another thread visible
         * there.
         */
        public volatile boolean disposed;
        public final CompositeDisposable tasks;
        /**
         * Guards dispose so that the teardown runs only once, even when several threads call it
         * together.
         */
        public final AtomicBoolean disposeRequested;
        public final ScheduledExecutorService executor;

        public ExecutorWorker(@NotNull BaseScheduler scheduler) {
            super();
            this.tasks = new CompositeDisposable();
            this.disposeRequested = new AtomicBoolean();
            Intrinsics.checkNotNullParameter(scheduler, "scheduler");
            this.executor = scheduler.getExecutor();
        }

        @NotNull
        @Override
        public Disposable schedule(@NotNull Runnable run, long delay, @NotNull TimeUnit unit) {
            Disposable dw;
            Intrinsics.checkNotNullParameter(run, "run");
            Intrinsics.checkNotNullParameter(unit, "unit");
            if (!this.disposed) {
                // The runnable gets tasks as its parent container, so the worker can track it and
                // cancel it if the worker is disposed first.
                ScheduledRunnable sr = new ScheduledRunnable(run, this.tasks);
                this.tasks.add(sr);
                try {
                    Future f;
                    // A delay of zero or less goes straight to submit; for example delay 0 runs as
                    // soon as a pool thread is free, while delay 5 with SECONDS waits first.
                    if (delay <= 0L) {
                        f = this.executor.submit((Callable) sr);
                        Intrinsics.checkExpressionValueIsNotNull(f, "service.submit(sr as Callable<Any?>)");
                    } else {
                        f = this.executor.schedule((Callable) sr, delay, unit);
                        Intrinsics.checkExpressionValueIsNotNull(f, "service.schedule(sr as Callable<Any>, delay, unit)");
                    }
                    // Storing the future lets disposing the runnable cancel the executor task as
                    // well.
                    sr.setFuture(f);
                } catch (RejectedExecutionException r) {
                    // a task the executor rejects is dropped
                    this.tasks.remove(sr);
                }
                dw = sr;
            } else {
                dw = EmptyDisposable.INSTANCE;
            }
            return dw;
        }

        @Override
        public void dispose() {
            // Only the caller that flips the flag from false to true sets disposed and disposes
            // all tracked tasks; later calls do nothing.
            if (this.disposeRequested.compareAndSet(false, true)) {
                this.disposed = true;
                this.tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            // Reports the same flag dispose sets first, so it turns true as soon as disposal
            // starts.
            return this.disposeRequested.get();
        }
    }
}
