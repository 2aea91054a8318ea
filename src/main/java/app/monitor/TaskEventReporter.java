/*
 * Turns task lifecycle callbacks into monitoring events, crash-style error reports and timing
 * marks. The TaskHandler callbacks stamp start and end times on the task's monitor info, start or
 * stop WatchDog, and forward stage marks to TaskTimer. TaskTimer's entry for a task is created
 * only by recycleTask, so marks sent before that, or after cancelTask has reported and removed the
 * entry, are dropped. Events go to SdkMonitor.monitorEvent as a category object, a metric object
 * and an extra-log object, while VM failures go to EventReporter as EventBody reports tagged with
 * the task's business, version and run fields. The single INSTANCE keeps no state of its own.
 */
package app.monitor;

import com.bytedance.teldalix.task.CommonTask;

import java.io.File;

import app.datapackage.ErrorCode;
import app.datapackage.ErrorInfo;
import app.datapackage.ModelInfo2;
import app.datapackage.Rect2;
import debugsession.DebugSocketManager;
import app.executor.factory.ExecutorInfoRegistry;
import teldalix.packagemanager.PackageManager2;
import app.paths.PathsKt;
import k.i.core.task.TaskHandler;
import app.logging.Logger;
import crash.event.EventBody;
import crash.report.EventReporter;
import k.i.u.a.d.k_2;
import app.thread.HandlerRegistry;
import multiplatform.io.file.system.api.FileSystem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskEventReporter implements TaskHandler {
    public static final TaskEventReporter INSTANCE = new TaskEventReporter();

    /**
     * Query failures go out under the same task-over event name as finished runs, but with no
     * metrics and a fixed error text; see reportTaskOver.
     */
    public void reportQueryFailure(@NotNull String business, @NotNull String callType, @NotNull String sync, @NotNull ErrorCode errorCode) {
        reportTaskOver(business, callType, sync, errorCode);
    }

    /**
     * reportTaskCall always tags the call type as api, so only business and sync vary per call.
     */
    public void reportApiCall(@NotNull String business, @NotNull String sync) {
        reportTaskCall(business, sync);
    }

    @Override
    public void pauseTask(@NotNull CommonTask task) throws JSONException {
        // endTime is stamped here and read back by retryTask as the base of run_duration. For
        // example, endTime 1400 and retryTask at 2000 give a run_duration of 600 ms.
        task.getMonitorInfo().setEndTime(System.currentTimeMillis());
        // The watch started here is stopped in retryTask.
        WatchDog.INSTANCE.startWatch(task);
        reportTaskStart(task);
        TaskTimer.INSTANCE.recordRunStart(task);
    }

    @Override
    public void resumeTask(@NotNull CommonTask task) throws JSONException {
        // Init end is stamped before branching, so both the error path and the memory path get it.
        TaskTimer.INSTANCE.recordInitEnd(task);
        // A non-null message is treated as an init failure, so init error is reported and init
        // memory is skipped.
        if (task.getMonitorInfo().getMessage() != null) {
            INSTANCE.reportInitError(task);
        } else {
            reportInitMemory(task);
        }
    }

    @Override
    public void completeTask(@NotNull CommonTask task) {
        // Paired with startTask, which stamps configEnd; TaskTimer.report turns the two into the
        // Config span.
        TaskTimer.INSTANCE.recordConfigStart(task);
    }

    @Override
    public void failTask(@NotNull CommonTask task) {
        // Nothing is reported when the task has no message; the same field also drives the init
        // error branch in resumeTask.
        String stack = task.getMonitorInfo().getMessage();
        if (stack != null) {
            StackTraceElement fakeElement = new StackTraceElement("BdPythonVM", "initPythonVM", "", 0);
            Thread currentThread = Thread.currentThread();
            EventBody event = EventBody.wrapEnsure(fakeElement, stack, "VMExitError", currentThread.getName(), true, "EnsureNotReachHere", "teldalix_sdk_task_exit");
            event.addFilterData("host_aid", PackageManager2.instance.getDeviceConfig().getAppId());
            event.addFilterData("sdk", "1.4.0.i18n-rc.3-r21b");
            event.addFilterData("business", task.getBusinessName());
            event.addFilterData("call_type", task.getTriggerType().toString());
            event.addFilterData("version", task.getVersion());
            event.addFilterData("deployment", task.getDepVersion());
            event.addFilterData("task_type", task.getTaskType().toString());
            // sync is the run type's numeric value here, while TaskTimer.addTaskTags tags the
            // toString form.
            event.addFilterData("sync", String.valueOf(task.getRunType().getValue()));
            event.addCustomData("package", task.toString());
            event.addCustomData("stack", stack);
            EventReporter.report(event);
            Logger.INSTANCE.log("TM", "VM error occurred, stack trace is " + stack);
        }
    }

    @Override
    public void retryTask(@NotNull CommonTask task) throws JSONException {
        // startTime comes from recycleTask, so this figure covers the whole task; runDuration
        // counts from the endTime set in pauseTask. Example: startTime 1000, endTime 1400 and now
        // 2000 give 1000 and 600.
        long lastRunDuration = System.currentTimeMillis() - task.getMonitorInfo().getStartTime();
        long runDuration = System.currentTimeMillis() - task.getMonitorInfo().getEndTime();
        WatchDog.INSTANCE.stopWatch(task);
        reportTaskEnd(lastRunDuration, runDuration, task, task.getMonitorInfo().getStatus());
        // Any status other than PTYErrorNone also sends a crash-style error report, in addition to
        // the over event.
        if (task.getMonitorInfo().getStatus() != ErrorCode.PTYErrorNone) {
            reportRunError(task);
        }
        // Run end is stamped after both reports, so the time they take falls inside the recorded
        // Run span.
        TaskTimer.INSTANCE.recordRunEnd(task);
    }

    @Override
    public void releaseTask(@NotNull CommonTask task) {
        TaskTimer.INSTANCE.recordCleanStart(task);
    }

    @Override
    public void reportTask(@NotNull CommonTask task) {
        // initStart is set only here; if this callback is skipped, report leaves out the Init span
        // because it needs both init stamps to be nonzero.
        TaskTimer.INSTANCE.recordInitStart(task);
    }

    @Override
    public void recycleTask(@NotNull CommonTask task) {
        // startTime is the base of retryTask's duration. startTimestamps also replaces any earlier
        // timing entry for this task, which is what lets later TaskTimer marks take effect.
        task.getMonitorInfo().setStartTime(System.currentTimeMillis());
        TaskTimer.INSTANCE.startTimestamps(task);
    }

    /**
     * Builds a JSON map of which package paths exist, for module-not-found reports. Root, handler
     * and foundation paths go at the top level, and model paths go under model names. JSON
     * failures are rethrown unchecked.
     */
    public final String buildPathStatus(CommonTask task) {
        try {
            JSONObject status = new JSONObject();
            String path = task.getPathInfo().getRootPath();
            if (path != null) {
                INSTANCE.addPathStatus(path, status);
            }
            String path2 = task.getPathInfo().getHandlerPath();
            if (path2 != null) {
                INSTANCE.addPathStatus(path2, status);
            }
            String path3 = task.getPathInfo().getFoundationPath();
            if (path3 != null) {
                INSTANCE.addPathStatus(path3, status);
            }
            Iterable modelList = task.getPathInfo().getModelsPath();
            if (modelList != null) {
                JSONObject models = new JSONObject();
                for (Object element : modelList) {
                    ModelInfo2 model = (ModelInfo2) element;
                    INSTANCE.addPathStatus(model.getModelPath(), models);
                    String evolutionPath = model.getEvolutionPath();
                    if (evolutionPath != null) {
                        INSTANCE.addPathStatus(evolutionPath, models);
                    }
                    // One models object is created before the loop and put under each model name,
                    // so that object gathers the paths of every model listed.
                    status.put(model.getModelName(), models);
                }
            }
            String statusString = status.toString();
            return statusString;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final boolean isModuleNotFound(CommonTask task) {
        ErrorInfo errorInfo = task.getMonitorInfo().getError();
        // A task with no error info compares null with the string and returns false.
        return Intrinsics.areEqual(errorInfo != null ? errorInfo.getErrorType() : null, "ModuleNotFoundError");
    }

    public final void reportRunError(CommonTask task) {
        ErrorInfo errorInfo = task.getMonitorInfo().getError();
        if (errorInfo != null) {
            // The error code string is what is logged here, and it is also sent below as the stack
            // custom data.
            Logger.INSTANCE.log("TM", "VM error occurred, stack trace is " + errorInfo.getErrorCode());
            // Debug tasks also push the error code to the debug socket; this is skipped when the
            // code is null.
            if (task.isDebug()) {
                String errorCode = errorInfo.getErrorCode();
                if (errorCode != null) {
                    DebugSocketManager.instance.logError(errorCode);
                }
            }
            // Type, a colon and the description: type ValueError with description bad input gives
            // "ValueError: bad input".
            String message = errorInfo.getErrorType() + ": " + errorInfo.getErrorDescription();
            StackTraceElement fakeElement = new StackTraceElement("BdPythonVM", "runPythonVmWithBuffer", "", 0);
            Thread currentThread = Thread.currentThread();
            EventBody event = EventBody.wrapEnsure(fakeElement, message, "RunTaskError", currentThread.getName(), true, "EnsureNotReachHere", "teldalix_sdk_task_runtime_error");
            event.addFilterData("host_aid", PackageManager2.instance.getDeviceConfig().getAppId());
            event.addFilterData("sdk", "1.4.0.i18n-rc.3-r21b");
            event.addFilterData("business", task.getBusinessName());
            event.addFilterData("call_type", task.getTriggerType().toString());
            event.addFilterData("version", task.getVersion());
            event.addFilterData("deployment", task.getDepVersion());
            event.addFilterData("task_type", task.getTaskType().toString());
            event.addFilterData("sync", String.valueOf(task.getRunType().getValue()));
            event.addCustomData("package", task.toString());
            event.addCustomData("stack", errorInfo.getErrorCode());
            // For module-not-found errors, the path listing and the report are both handed to
            // HandlerRegistry.execute. The event is reported inside that task only after the
            // module data is attached, and each branch reports it exactly once.
            if (INSTANCE.isModuleNotFound(task)) {
                // Attach the package file layout before reporting
                HandlerRegistry.INSTANCE.execute(() -> {
                    event.addCustomData("module", TaskEventReporter.INSTANCE.buildPathStatus(task));
                    EventReporter.report(event);
                });
            } else {
                EventReporter.report(event);
            }
        }
    }

    public final void reportVmMemory(CommonTask task) throws JSONException {
        JsonObject engineInfo;
        JsonPrimitive vmInfo;
        JsonObject config = ExecutorInfoRegistry.INSTANCE.getPythonInfo();
        // The VM name is read from the python executor info at vm.name. If any level is missing,
        // the result is null and no memory event is sent.
        String vm = (config == null || (engineInfo = config.getObjectOrNull("vm")) == null || (vmInfo = engineInfo.getPrimitiveOrNull("name")) == null) ? null : vmInfo.getContent();
        if (vm != null) {
            Rect2 memoryInfo = task.getMonitorInfo().getBounds();
            if (memoryInfo != null) {
                // The bounds serve as a memory pair: width is the start reading and height the end
                // reading. Width 120 and height 180 report a diff of 60 before formatMegabytes
                // converts it.
                SdkMonitor.INSTANCE.monitorEvent("teldalix_sdk_py_task_memory", new JSONObject().put("host_aid", PackageManager2.instance.getDeviceConfig().getAppId()).put("sdk", "1.4.0.i18n-rc.3-r21b").put("business", task.getBusinessName()).put("version", task.getVersion()).put("deployment", task.getDepVersion()).put("task_type", task.getTaskType().toString()).put("call_type", task.getTriggerType().toString()).put("sync", task.getRunType().getValue()).put("vm", vm), new JSONObject().put("start", SdkMonitor.INSTANCE.formatMegabytes(memoryInfo.getWidth())).put("over", SdkMonitor.INSTANCE.formatMegabytes(memoryInfo.getHeight())).put("diff", SdkMonitor.INSTANCE.formatMegabytes(memoryInfo.getHeight() - memoryInfo.getWidth())), null);
            }
        }
    }

    public final void reportTaskStart(CommonTask task) throws JSONException {
        // pending_count carries the monitor info's retry count.
        SdkMonitor.INSTANCE.monitorEvent("teldalix_sdk_task_start", new JSONObject().put("host_aid", PackageManager2.instance.getDeviceConfig().getAppId()).put("sdk", "1.4.0.i18n-rc.3-r21b").put("business", task.getBusinessName()).put("version", task.getVersion()).put("deployment", task.getDepVersion()).put("task_type", task.getTaskType().toString()).put("call_type", task.getTriggerType().toString()).put("sync", task.getRunType().getValue()), new JSONObject().put("pending_count", task.getMonitorInfo().getRetryCount()), null);
    }

    public final void reportInitError(CommonTask task) throws JSONException {
        JsonObject engineInfo;
        JsonPrimitive vmInfo;
        String vmError = task.getMonitorInfo().getMessage();
        if (vmError != null) {
            JsonObject config = ExecutorInfoRegistry.INSTANCE.getPythonInfo();
            String vm = (config == null || (engineInfo = config.getObjectOrNull("vm")) == null || (vmInfo = engineInfo.getPrimitiveOrNull("name")) == null) ? null : vmInfo.getContent();
            if (vm != null) {
                // Sent only when a VM name is configured; the category holds just app id, sdk and
                // vm, with no per-task fields.
                SdkMonitor.INSTANCE.monitorEvent("teldalix_sdk_py_init_error", new JSONObject().put("host_aid", PackageManager2.instance.getDeviceConfig().getAppId()).put("sdk", "1.4.0.i18n-rc.3-r21b").put("vm", vm), new JSONObject().put("error", vmError), null);
            }
        }
    }

    public final void reportInitMemory(CommonTask task) throws JSONException {
        JsonObject engineInfo;
        JsonPrimitive vmInfo;
        Rect2 memoryInfo = task.getMonitorInfo().getBounds();
        if (memoryInfo != null) {
            JsonObject config = ExecutorInfoRegistry.INSTANCE.getPythonInfo();
            String vm = (config == null || (engineInfo = config.getObjectOrNull("vm")) == null || (vmInfo = engineInfo.getPrimitiveOrNull("name")) == null) ? null : vmInfo.getContent();
            if (vm != null) {
                // Init memory takes y minus x of the bounds, unlike reportVmMemory's width and
                // height; y 300 and x 200 report 100.
                SdkMonitor.INSTANCE.monitorEvent("teldalix_sdk_py_init_mem", new JSONObject().put("host_aid", PackageManager2.instance.getDeviceConfig().getAppId()).put("sdk", "1.4.0.i18n-rc.3-r21b").put("vm", vm), new JSONObject().put("memory", SdkMonitor.INSTANCE.formatMegabytes(memoryInfo.getY() - memoryInfo.getX())), null);
            }
        }
    }

    @Override
    public void startTaskWithArgs(@NotNull CommonTask task, @Nullable JSONArray args) {
        // The args array is stored as child spans, which TaskTimer.report later replays while Run
        // is open.
        TaskTimer.INSTANCE.recordChildSpans(task, args);
    }

    @Override
    public void cancelTask(@NotNull CommonTask task) throws JSONException {
        // finishTask stamps cleanEnd, emits the trace and removes the timing entry, so any later
        // TaskTimer mark is ignored until recycleTask creates a new entry.
        TaskTimer.INSTANCE.finishTask(task);
        reportVmMemory(task);
    }

    @Override
    public void startTask(@NotNull CommonTask task) {
        TaskTimer.INSTANCE.recordConfigEnd(task);
    }

    /**
     * Sampling of "teldalix_sdk_task" decides readiness.
     */
    @Override
    public boolean isReady() {
        return TaskTimer.INSTANCE.isEnabled();
    }

    @Override
    public boolean isActive() {
        k_2 service = SdkMonitor.INSTANCE.getService();
        // Returns false when SdkMonitor has no service; otherwise the memory trace switch decides.
        return service != null ? service.getSwitch("teldalix_vm_memory_trace") : false;
    }

    public final void reportTaskEnd(long lastDuration, long allDuration, CommonTask task, ErrorCode result) throws JSONException {
        SdkMonitor sdkMonitor = SdkMonitor.INSTANCE;
        JSONObject category = new JSONObject().put("host_aid", PackageManager2.instance.getDeviceConfig().getAppId()).put("sdk", "1.4.0.i18n-rc.3-r21b").put("business", task.getBusinessName()).put("version", task.getVersion()).put("deployment", task.getDepVersion()).put("task_type", task.getTaskType().toString()).put("call_type", task.getTriggerType().toString()).put("sync", task.getRunType().getValue()).put("rst", result.getCode());
        JSONObject extraLog = null;
        // Durations are sent only for successful runs, and failures carry the error code in the
        // extra log instead. org.json drops a key put with null, so a failure with no error info
        // sends an empty extra-log object.
        JSONObject metric = result == ErrorCode.PTYErrorNone ? new JSONObject().put("duration", SdkMonitor.INSTANCE.formatDuration(lastDuration)).put("run_duration", SdkMonitor.INSTANCE.formatDuration(allDuration)) : null;
        if (result != ErrorCode.PTYErrorNone) {
            JSONObject errorJson = new JSONObject();
            ErrorInfo errorInfo = task.getMonitorInfo().getError();
            extraLog = errorJson.put("error", errorInfo != null ? errorInfo.getErrorCode() : null);
        }
        sdkMonitor.monitorEvent("teldalix_sdk_task_over", category, metric, extraLog);
    }

    /**
     * Shares its event name with reportTaskEnd but carries no version, deployment or task type,
     * and sends a fixed error text.
     */
    public final void reportTaskOver(String business, String callType, String sync, ErrorCode errorCode) {
        try {
            SdkMonitor.INSTANCE.monitorEvent("teldalix_sdk_task_over", new JSONObject().put("host_aid", PackageManager2.instance.getDeviceConfig().getAppId()).put("sdk", "1.4.0.i18n-rc.3-r21b").put("business", business).put("call_type", callType).put("sync", sync).put("rst", errorCode.getCode()), null, new JSONObject().put("error", "query failed, no available package"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void reportTaskCall(String business, String sync) {
        try {
            // The call_type value is fixed to api.
            SdkMonitor.INSTANCE.monitorEvent("teldalix_sdk_task_call", new JSONObject().put("host_aid", PackageManager2.instance.getDeviceConfig().getAppId()).put("sdk", "1.4.0.i18n-rc.3-r21b").put("business", business).put("call_type", "api").put("sync", sync), null, null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Records whether each path exists; a directory maps to the status of its entries.
    public final void addPathStatus(String name, JSONObject json) throws JSONException {
        File f = new File(name);
        // The key is the path with the file root prefix removed, and a path outside that root
        // keeps its full text. With root R, R + "/models/a" becomes "/models/a".
        String key = StringsKt.removePrefix(name, (CharSequence) PathsKt.getPtyFileRoot(FileSystem.INSTANCE));
        int i = 0;
        if (!f.exists()) {
            json.put(key, false);
        } else if (f.isDirectory()) {
            JSONObject temp = new JSONObject();
            File[] listFiles = f.listFiles();
            int length = listFiles.length;
            while (i < length) {
                File child = listFiles[i];
                TaskEventReporter taskEventReporter = INSTANCE;
                String absolutePath = child.getAbsolutePath();
                taskEventReporter.addPathStatus(absolutePath, temp);
                i++;
            }
            json.put(key, temp);
        } else {
            json.put(key, true);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at call sites, so the original
        // checked exception escapes unchanged. The return type only lets callers write throw
        // sneakyThrow(e) so the compiler sees the path end.
        throw (T) thrown;
    }
}
