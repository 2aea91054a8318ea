/*
 * Builds the pool behind AppExecutors.getBackgroundExecutor, sized like the async pool but with
 * its own thread names.
 */
package app.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.util.NamedThreadFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackgroundExecutorProvider extends Lambda<BoundedThreadPoolExecutor> implements Function0<BoundedThreadPoolExecutor> {
  public static final BackgroundExecutorProvider INSTANCE = new BackgroundExecutorProvider();
  
  
  @Override
  @NotNull
  public final BoundedThreadPoolExecutor invoke() {
    // For maxPoolSize 8 the core size is 9 and the maximum is 16. Core threads still end after 30
    // ms idle because BoundedThreadPoolExecutor allows core time-out.
    return new BoundedThreadPoolExecutor(
        AppExecutors.getMaxPoolSize(AppExecutors.INSTANCE) + 1, 
        AppExecutors.getMaxPoolSize(AppExecutors.INSTANCE) * 2, 
        30L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
        new NamedThreadFactory("thread-background", 10));
  }
  
  public BackgroundExecutorProvider() {
    super(0);
  }
}
