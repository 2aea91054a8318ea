/*
 * Runs every task registered for a task type, in list order. Tasks marked for the UI thread run
 * synchronously inside a trace section. Other tasks are handed to the shared executor. When
 * tracing is requested, the manager records the elapsed time for synchronous tasks and a submit
 * event for asynchronous ones. Registrations are kept in one static map that all callers share.
 */
package app.periodtask;

import app.periodtask.model.TaskInfo;
import app.periodtask.model.TaskType;
import app.periodtask.stats.TaskStats;
import app.periodtask.util.Log2;
import app.periodtask.util.TraceSession;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PeriodTaskManager {
    public static final PeriodTaskManager instance = new PeriodTaskManager();

    public static volatile boolean paused = false;
    public static volatile boolean enabled = false;

    // 按任务类型登记的任务列表
    public static final Map<TaskType, List<TaskInfo>> tasksByType = new LinkedHashMap<>();

    /**
     * Runs the type's tasks without recording any stats.
     */
    public final void runTasks(TaskType type) {
        runTasks(type, false);
    }

    public final void runTasks(TaskType type, boolean traceFlag) {
        List<TaskInfo> taskInfos = tasksByType.get(type);
        // A type with no registered tasks is a no-op.
        if (taskInfos == null) {
            return;
        }

        for (TaskInfo taskInfo : taskInfos) {
            if (taskInfo.getTask().isUiThread()) { // UI 线程触发
                long startTime = System.currentTimeMillis();
                TraceSession.INSTANCE.beginSection(taskInfo.getTaskId());
                // The finally closes the trace section even if run throws, but the exception still
                // propagates, so the remaining tasks in the list are skipped.
                try {
                    taskInfo.getTask().run();
                } finally {
                    TraceSession.INSTANCE.endSection();
                }
                Log2.INSTANCE.d("PeriodTaskManager", "UIThread " + taskInfo.getTaskId() + " done.");

                if (traceFlag) {
                    // The start time is taken before beginSection, so the recorded cost includes
                    // tracing and the log call, not just run.
                    TaskStats.INSTANCE.recordCost(taskInfo, System.currentTimeMillis() - startTime, true);
                }
            } else {
                // submit returns at once and the task runs later, so only a submit event can be
                // recorded, not its cost.
                ExecutorHub.INSTANCE.getExecutor().submit(taskInfo.getTask());
                Log2.INSTANCE.d("PeriodTaskManager", "ASYNC " + taskInfo.getTaskId() + " submit.");
                if (traceFlag) {
                    TaskStats.INSTANCE.recordEvent(taskInfo.getTaskId() + "-SUBMIT");
                }
            }
        }
    }
}
