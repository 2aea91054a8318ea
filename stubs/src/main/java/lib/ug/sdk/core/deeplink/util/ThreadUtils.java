package lib.ug.sdk.core.deeplink.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the deep link SDK's thread helper (lib.ug.sdk.core.deeplink.util.ThreadUtils): runs a
 * task on the SDK's background thread.
 */
public final class ThreadUtils {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private ThreadUtils() {
    }

    public static void runTask(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
