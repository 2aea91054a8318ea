package app.periodtask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared executor that background period tasks are submitted to. start() is called once, on
 * the first window focus of the app, and opens the hub for work.
 */
public final class ExecutorHub {
    public static final ExecutorHub INSTANCE = new ExecutorHub();

    private static volatile boolean started;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ExecutorHub() {
    }

    public static void start() {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
