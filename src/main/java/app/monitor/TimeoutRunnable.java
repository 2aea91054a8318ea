/*
 * Fires after the watchdog delay. If the task's hash is still marked running, it records the task
 * as timed out and reports the hang.
 */
package app.monitor;

import com.bytedance.teldalix.task.CommonTask;

public final class TimeoutRunnable implements Runnable {
    public final int taskHashCode;
    public final CommonTask task;

    @Override
    public final void run() {
        if (WatchDog.runningTasks.contains(taskHashCode)) {
            WatchDog.timeoutTasks.add(taskHashCode);
            WatchDog.INSTANCE.reportHappen(task);
        }
    }

    public TimeoutRunnable(int i, CommonTask commonTask) {
        taskHashCode = i;
        task = commonTask;
    }
}
