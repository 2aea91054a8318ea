/*
 * Builds the pool behind AppExecutors.getNetworkExecutor with core and maximum both twice
 * maxPoolSize, 16 threads when maxPoolSize is 8.
 */
package app.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.util.NamedThreadFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkExecutorProvider extends Lambda<BoundedThreadPoolExecutor> implements Function0<BoundedThreadPoolExecutor> {
  public static final NetworkExecutorProvider INSTANCE = new NetworkExecutorProvider();
  
  @Override
  @NotNull
  public final BoundedThreadPoolExecutor invoke() {
    // Core time-out from BoundedThreadPoolExecutor, together with the 30 ms keep-alive, lets idle
    // network threads end, so the pool holds no threads when nothing runs.
    return new BoundedThreadPoolExecutor(AppExecutors.getMaxPoolSize(AppExecutors.INSTANCE) * 2, 
        AppExecutors.getMaxPoolSize(AppExecutors.INSTANCE) * 2, 
        30L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(),
        new NamedThreadFactory("thread-net", 0));
  }
  
  public NetworkExecutorProvider() {
    super(0);
  }
}
