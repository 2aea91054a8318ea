/*
 * Builds the pool behind AppExecutors.getAsyncExecutor, sized from maxPoolSize and named through
 * NamedThreadFactory.
 */
package app.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.util.NamedThreadFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AsyncExecutorProvider extends Lambda<BoundedThreadPoolExecutor> implements Function0<BoundedThreadPoolExecutor> {
  public static final AsyncExecutorProvider INSTANCE = new AsyncExecutorProvider();
  
  
  @Override
  @NotNull
  public final BoundedThreadPoolExecutor invoke() {
    // With maxPoolSize 8 this gives core 9 and maximum 16. The 30 ms keep-alive also covers core
    // threads because BoundedThreadPoolExecutor enables core time-out, so idle threads end
    // quickly.
    return new BoundedThreadPoolExecutor(
        AppExecutors.getMaxPoolSize(AppExecutors.INSTANCE) + 1, 
        AppExecutors.getMaxPoolSize(AppExecutors.INSTANCE) * 2, 
        30L, TimeUnit.MILLISECONDS,
        new LinkedBlockingQueue<>(), 
        new NamedThreadFactory("thread-async", 2));
  }
  
  public AsyncExecutorProvider() {
    super(0);
  }
}
