/*
 * Detects tasks that run past a fixed 10-second limit and reports both the hang and any later
 * completion. startWatch records a task's hash and schedules a TimeoutRunnable on a dedicated
 * handler thread. stopWatch clears the hash and, if the timeout had already fired, reports a
 * recovery with the measured duration. Both methods change the shared hash sets while holding a
 * lock on the singleton, and a task whose startWatch is never matched by stopWatch keeps its hash
 * in the running set.
 */
package app.monitor;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.teldalix.task.CommonTask;

import java.util.LinkedHashSet;
import java.util.Set;

import crash.event.EventBody;
import crash.report.EventReporter;
import app.executor.factory.PtyTaskDispatcher;
import app.logging.Logger;
import teldalix.packagemanager.PackageManager2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class WatchDog {

    public static final WatchDog INSTANCE = new WatchDog();
    // Hash codes of tasks currently being watched
    public static final Set<Integer> runningTasks = new LinkedHashSet<>();
    // Hash codes of watched tasks that exceeded the timeout
    public static final Set<Integer> timeoutTasks = new LinkedHashSet<>();
    public static Handler handler;

    static {
        // Created at class load, so every timeout check runs one after another on this single
        // thread.
        HandlerThread thread = new HandlerThread("teldalix_watch_dog_thread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public final void stopWatch(@NotNull CommonTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        synchronized (INSTANCE) {
            // Tasks are tracked by hashCode, so two tasks with equal hash codes share one entry,
            // and stopping either one clears it.
            int hashCode = task.hashCode();
            runningTasks.remove(hashCode);
            if (timeoutTasks.contains(hashCode)) {
                timeoutTasks.remove(hashCode);
                // The duration is the current time minus the task's monitor start time in
                // milliseconds, cast to int; e.g. a start of 1000 and a current time of 13500 give
                // 12500.
                INSTANCE.reportRecover(task, (int) (System.currentTimeMillis() - task.getMonitorInfo().getStartTime()));
            }
        }
    }

    public final void reportRecover(CommonTask task, int i) {
        Logger.INSTANCE.log("WD", "Watch dog recover, report it");
        reportEvent(task, 0, i);
    }

    public final void startWatch(@NotNull CommonTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        synchronized (INSTANCE) {
            int hashCode = task.hashCode();
            runningTasks.add(hashCode);
            // The posted check is never cancelled. If stopWatch has already run, the check finds
            // the hash gone and does nothing.
            handler.postDelayed(new TimeoutRunnable(hashCode, task), 10000L);
        }
    }

    public final void reportHappen(CommonTask commonTask) {
        Logger.INSTANCE.log("WD", "Watch dog happen, report it");
        // A hang always reports the full 10000 ms limit, not a measured time.
        reportEvent(commonTask, 1, (int) 10000L);
        reportStackTrace(commonTask);
    }

    public final void reportEvent(CommonTask commonTask, int i, int i2) {
        try {
            String str;
            // Code 1 selects the hang event; any other value selects the recovery event.
            if (i == 1) {
                str = "teldalix_sdk_task_watchdog";
            } else {
                str = "teldalix_sdk_task_watchdog_over";
            }
            SdkMonitor.INSTANCE.monitorEvent(str, new JSONObject().put("aid", PackageManager2.instance.getDeviceConfig().getAppId()).put("sdk", "1.4.0.i18n-rc.3-r21b").put("business", commonTask.getBusinessName()).put("version", commonTask.getVersion()).put("deployment", commonTask.getDepVersion()).put("task_type", commonTask.getTaskType().toString()).put("call_type", commonTask.getTriggerType().toString()).put("sync", commonTask.getRunType().getValue()), new JSONObject().put("duration", i2), null);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final void reportStackTrace(CommonTask commonTask) {
        String dumpExecutorStack = PtyTaskDispatcher.INSTANCE.dumpExecutorStack(commonTask.getTaskType());
        // A report is sent only when an executor produced a stack dump; a null dump sends nothing
        // and logs nothing.
        if (dumpExecutorStack != null) {
            // A synthetic stack element is attached to the event, while the executor's dump goes
            // in the custom stack field.
            StackTraceElement stackTraceElement = new StackTraceElement("BdPythonVM", "initPythonVM", "", 0);
            Thread currentThread = Thread.currentThread();
            Intrinsics.checkNotNullExpressionValue(currentThread, "Thread.currentThread()");
            EventBody eventBody = EventBody.wrapEnsure(stackTraceElement, dumpExecutorStack, "WatchDogHappen", currentThread.getName(), true, "EnsureNotReachHere", "teldalix_sdk_task_watchdog");
            Intrinsics.checkNotNullExpressionValue(eventBody, "EventBody.wrapEnsure(\n  …H_DOG_ERROR\n            )");
            eventBody.addFilterData("host_aid", PackageManager2.instance.getDeviceConfig().getAppId());
            eventBody.addFilterData("sdk", "1.4.0.i18n-rc.3-r21b");
            eventBody.addFilterData("business", commonTask.getBusinessName());
            eventBody.addFilterData("call_type", commonTask.getTriggerType().toString());
            eventBody.addFilterData("version", commonTask.getVersion());
            eventBody.addFilterData("deployment", commonTask.getDepVersion());
            eventBody.addFilterData("task_type", commonTask.getTaskType().toString());
            eventBody.addFilterData("sync", String.valueOf(commonTask.getRunType().getValue()));
            eventBody.addCustomData("package", commonTask.toString());
            eventBody.addCustomData("stack", dumpExecutorStack);
            eventBody.addCustomData("duration", SdkMonitor.INSTANCE.formatDuration(10000L));
            EventReporter.report(eventBody);
            Logger.INSTANCE.log("WD", "Watch dog catch block, stack trace is " + dumpExecutorStack);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Uses the same unchecked-cast approach as the dispatcher: the original throwable escapes
        // with its own type, and the method never returns.
        throw (T) thrown;
    }
}
