/*
 * A runnable task that must also supply a non-null configuration through getTaskInfo.
 */
package app.periodtask;

import k.i.core.task.TaskConfig;
import org.jetbrains.annotations.NotNull;

public interface ScheduledTask extends Runnable {
    @NotNull
    TaskConfig getTaskInfo();
}
