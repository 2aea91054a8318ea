/*
 * Lets a plain Executor serve as a TaskExecutor.
 */
package k.r0.b.y.a.adapter;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import async.task.executor.api.TaskExecutor;
import kotlin.jvm.internal.Intrinsics;

public final class ExecutorAdapter implements TaskExecutor {

    public final Executor executor;

    public ExecutorAdapter(@NotNull Executor iExecutor) {
        Intrinsics.checkParameterIsNotNull(iExecutor, "iExecutor");
        this.executor = iExecutor;
    }

    @Override
    public void execute(@Nullable Runnable runnable) {
        // Each task is wrapped in a RunnableWrapper, so a null runnable is still submitted but
        // runs as a no-op instead of reaching the executor as null.
        this.executor.execute(new RunnableWrapper(runnable));
    }
}
