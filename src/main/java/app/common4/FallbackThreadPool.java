/*
 * ThreadPoolExecutor that sends rejected tasks to FallbackRejectHandler instead of raising
 * RejectedExecutionException, so a submitted task is still run when the pool and queue are full.
 * Core threads also time out, so an idle pool can shrink to zero threads.
 */
package app.common4;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FallbackThreadPool extends ThreadPoolExecutor {
    public FallbackThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, @NotNull TimeUnit timeUnit, @NotNull BlockingQueue<Runnable> blockingQueue, @NotNull ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue, threadFactory);
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        Intrinsics.checkNotNullParameter(blockingQueue, "workQueue");
        Intrinsics.checkNotNullParameter(threadFactory, "threadFactory");
        setRejectedExecutionHandler(FallbackRejectHandler.INSTANCE);
        // Core threads now stop after keepAliveTime of idleness. ThreadPoolExecutor throws
        // IllegalArgumentException here if keepAliveTime is zero or less.
        allowCoreThreadTimeOut(true);
    }
}
