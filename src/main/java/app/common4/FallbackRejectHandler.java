/*
 * Rejection handler that runs each rejected task on a newly created cached thread pool instead of
 * throwing. The rejecting executor argument is ignored.
 */
package app.common4;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class FallbackRejectHandler implements RejectedExecutionHandler {
    public static final FallbackRejectHandler INSTANCE = new FallbackRejectHandler();

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        Executors.newCachedThreadPool().execute(runnable);
    }
}
