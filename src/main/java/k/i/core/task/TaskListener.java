/*
 * Receives a single TaskResult value through its onResult method.
 */
package k.i.core.task;

import org.jetbrains.annotations.NotNull;

public interface TaskListener {
    void onResult(@NotNull TaskResult taskResult);
}
