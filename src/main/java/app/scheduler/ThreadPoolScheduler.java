/*
 * Supplies the process-wide scheduler backed by one scheduled thread pool of low-priority daemon
 * threads. Every worker from the singleton draws on this same static pool, so work from all
 * callers shares its threads. The pool ignores shutdown requests, so no caller can stop it for the
 * others.
 */
package app.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadPoolScheduler extends BaseScheduler {
    public static final ThreadPoolScheduler instance = new ThreadPoolScheduler();

    @Override
    @NotNull
    public ScheduledExecutorService getExecutor() {
        return executor;
    }

    /**
     * Core size scales with the device: for example, 4 processors give 4 * 2 + 1 = 9 core threads.
     */
    public static final ScheduledHIoThreadPoolExecutor executor = new ScheduledHIoThreadPoolExecutor(Runtime.getRuntime().availableProcessors() * 2 + 1, new ThreadFactory() {
        public final AtomicLong counter = new AtomicLong(0);
        @Override
        @NotNull
        public Thread newThread(@NotNull Runnable r) {
            Intrinsics.checkNotNullParameter(r, "r");
            // The counter names threads in creation order, such as HIo_0 and HIo_1, and never
            // reuses a number even after idle threads exit.
            Thread t = new Thread(r, "HIo_" + counter.getAndIncrement());
            // Daemon threads do not keep the process alive, and minimum priority makes this
            // background work yield to other threads.
            t.setDaemon(true);
            t.setPriority(Thread.MIN_PRIORITY);
            return t;
        }
    });

    static class ScheduledHIoThreadPoolExecutor extends ScheduledThreadPoolExecutor {
        ScheduledHIoThreadPoolExecutor(int corePoolSize, ThreadFactory threadFactory) {
            super(corePoolSize, threadFactory);
            setKeepAliveTime(60, TimeUnit.SECONDS);
            // Lets even core threads exit after 60 idle seconds, so an idle pool holds no threads.
            allowCoreThreadTimeOut(true);
        }

        @NotNull
        @Override
        public List<Runnable> shutdownNow() {
            return new ArrayList<Runnable>();
        }

        @Override
        public void shutdown() {

        }
    }
}
