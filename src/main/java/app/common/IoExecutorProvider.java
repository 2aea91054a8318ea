/*
 * Builds the pool behind AppExecutors.getIoExecutor with core and maximum sizes both twice
 * maxPoolSize, so 16 threads when maxPoolSize is 8.
 */
package app.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.util.NamedThreadFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IoExecutorProvider extends Lambda<BoundedThreadPoolExecutor> implements Function0<BoundedThreadPoolExecutor> {
  public static final IoExecutorProvider INSTANCE = new IoExecutorProvider();
  
  
  @Override
  @NotNull
  public final BoundedThreadPoolExecutor invoke() {
    // Core threads still end after 30 ms idle because BoundedThreadPoolExecutor enables core
    // time-out, so a quiet pool shrinks to no threads.
    return new BoundedThreadPoolExecutor(AppExecutors.getMaxPoolSize(AppExecutors.INSTANCE) * 2, 
        AppExecutors.getMaxPoolSize(AppExecutors.INSTANCE) * 2, 
        30L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
        new NamedThreadFactory("thread-io", 0));
  }
  
  public IoExecutorProvider() {
    super(0);
  }
}
