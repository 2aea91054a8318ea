package app.periodtask;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.periodtask.model.Period;

/**
 * The shared executor that background period tasks are submitted to. start() is called once, on
 * the first window focus of the app, and opens the hub for work.
 */
public final class ExecutorHub {
    public static final ExecutorHub INSTANCE = new ExecutorHub();

    private static volatile boolean started;
    private static final Set<Period> periods = ConcurrentHashMap.newKeySet();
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

    /** Records a period of start work as known to the hub. */
    public static void register(Period period) {
        periods.add(period);
    }

    /** Runs a registered period on the hub's executor; one the hub does not know is left alone. */
    public static void dispatch(Period period) {
        if (periods.contains(period)) {
            INSTANCE.executor.submit(period);
        }
    }
}
