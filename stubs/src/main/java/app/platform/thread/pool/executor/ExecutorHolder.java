// Stand-in for the platform thread-pool library's ExecutorHolder (not served): its two shared pools, which the app's
// start (ExecutorFieldInjector) replaces through reflection with its own executors.
package app.platform.thread.pool.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    private static ExecutorService CACHED_EXECUTOR = Executors.newCachedThreadPool();
    private static ExecutorService FIXED_EXECUTOR = Executors.newFixedThreadPool(2);

    private ExecutorHolder() {
    }
}
