/*
 * Default ThreadFactory2. execute() runs commands one at a time on a single shared background
 * thread, and newThread() makes an unstarted, named thread around a runnable for callers that
 * manage the thread themselves.
 */
package app.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExecutorThreadFactory implements ThreadFactory2 {

    /**
     * Static and shared by every instance, so commands from all callers run in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    @NotNull
    @Override
    public Thread newThread(@NotNull String threadName, @NotNull Runnable r) {
        Intrinsics.checkParameterIsNotNull(threadName, "threadName");
        Intrinsics.checkParameterIsNotNull(r, "r");
        return new Thread(new WrappedRunnable(r), threadName);
    }

    @Override
    public void execute(@Nullable Runnable command) {
        // Null commands are dropped rather than passed to the executor, which would throw on them.
        if (command != null) {
            executor.execute(command);
        }
    }

    public final static ExecutorThreadFactory INSTANCE = new ExecutorThreadFactory();
}
