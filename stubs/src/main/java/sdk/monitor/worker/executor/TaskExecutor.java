package sdk.monitor.worker.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the APM SDK's worker executor (performance monitoring, served by no registry):
 * one background thread that runs the posted tasks in order.
 */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        worker.execute(task);
    }
}
