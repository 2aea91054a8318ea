/*
 * ThreadPoolExecutor preset for the shared pools: tasks it refuses go to CachedRejectionHandler,
 * and idle core threads are allowed to end.
 */
package app.common;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class BoundedThreadPoolExecutor extends ThreadPoolExecutor {
  public BoundedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, 
                                   @NotNull TimeUnit unit, @NotNull BlockingQueue<Runnable> workQueue, 
                                   @NotNull ThreadFactory threadFactory) {
    super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    this.setRejectedExecutionHandler(CachedRejectionHandler.INSTANCE);
    // allowCoreThreadTimeOut(true) throws IllegalArgumentException when keepAliveTime is zero or
    // less, so a positive keep-alive is required; the async, background, io and network providers
    // pass 30 ms.
    this.allowCoreThreadTimeOut(true);
  }
}
