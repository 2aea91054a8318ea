/*
 * Turns a package record into a runnable task and hands it to the executor for the package's
 * script type. When no such executor exists, it reports a module-not-found error through the
 * record's callback. It also answers executor queries: whether one is available, a stack dump
 * taken through a temporary file, and a version-support check. Task assembly pulls device fields
 * from the package manager's device config, resource paths from ResourceInfoBuilder and a log
 * table name from the initializer, then builds one CommonTask per dispatch.
 */
package app.executor.factory;

import com.bytedance.teldalix.bean.PTYPackage;
import com.bytedance.teldalix.task.CommonTask;
import com.bytedance.teldalix.task.IExecutor;

import k.i.core.task.PackageExtraParam;
import k.i.core.task.ResultCallback;
import app.datapackage.CommonTaskPathInfo;
import app.datapackage.DeviceConfig;
import app.datapackage.ErrorCode;
import app.datapackage.ExecMode;
import app.datapackage.ExecutionResult;
import app.datapackage.PackageRecord;
import app.datapackage.ScriptType;
import app.datapackage.TriggerType;
import app.init4.TeldalixInitializer;
import multiplatform.io.file.system.api.FileSystem;
import app.log.schema.SqlSchema;
import app.logging.Logger;
import app.paths.BusinessInfoJson;
import app.paths.PathsKt;
import teldalix.packagemanager.PackageManager2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class PtyTaskDispatcher {

    public static final PtyTaskDispatcher INSTANCE = new PtyTaskDispatcher();

    public final void dispatch(@NotNull PackageRecord ptyTask) {
        // Any throwable, including checked JSON errors from building the error payload, is
        // rethrown unchanged rather than wrapped.
        try {
            Intrinsics.checkNotNullParameter(ptyTask, "ptyTask");
            DeviceConfig commonConfig = PackageManager2.instance.getDeviceConfig();
            String label = ptyTask.getLabel();
            ResultCallback status = ptyTask.getStatus();
            JSONObject jsonInfo = BusinessInfoJson.buildBusinessInfo(ptyTask.getPtyPackage());
            boolean enabled = ptyTask.getPtyPackage().isEnabled();
            String businessName = ptyTask.getPtyPackage().getBusinessName();
            String version = ptyTask.getPtyPackage().getVersion();
            String depVersion = ptyTask.getPtyPackage().getDepVersion();
            String appId = commonConfig.getAppId();
            String appVersion = commonConfig.getAppVersion();
            String sdkVersion = commonConfig.getSdkVersion();
            String deviceId = commonConfig.getDeviceId();
            String score = ptyTask.getPtyPackage().getScore();
            String extra = ptyTask.getPtyPackage().getExtra();
            // Tasks dispatched here are always asynchronous, whatever the package or trigger.
            ExecMode execMode = ExecMode.ASYNC;
            TriggerType triggerType = ptyTask.getTriggerType();
            ScriptType dynamicType = ptyTask.getPtyPackage().getDynamicType();
            PackageExtraParam source = ptyTask.getSource();
            // Resource paths may come from the builder's cache rather than a fresh build;
            // ResourceInfoBuilder decides which.
            CommonTaskPathInfo buildResourceInfo = ResourceInfoBuilder.INSTANCE.buildResourceInfo(ptyTask);
            ExecutionResult executionResult = new ExecutionResult();
            TeldalixInitializer instance = TeldalixInitializer.INSTANCE;
            String businessName2 = ptyTask.getPtyPackage().getBusinessName();
            String version2 = ptyTask.getPtyPackage().getVersion();
            String tableName = instance.getTableName(businessName2, version2);
            // With no table registered for this business and version, the task logs to the shared
            // app log table.
            if (tableName == null) {
                tableName = SqlSchema.appLogTable;
                Intrinsics.checkNotNullExpressionValue(tableName, "SqlSchema.appLogTable");
            }
            CommonTask commonTask = new CommonTask(label, status, jsonInfo, enabled, businessName, version, depVersion, appId, appVersion, sdkVersion, deviceId, "1.4.0.i18n-rc.3-r21b", score, extra, execMode, triggerType, dynamicType, source, buildResourceInfo, executionResult, tableName);
            IExecutor executor = ExecutorFactory.INSTANCE.getExecutor(ptyTask.getPtyPackage().getDynamicType());
            // Executor lookup uses the same dynamic type placed in the task. On success the method
            // returns at once and writes no log line.
            if (executor != null) {
                executor.executeCommonTask(commonTask);
                return;
            }
            String str = "No executor for " + ptyTask.getPtyPackage().getDynamicType() + " found!";
            ResultCallback status2 = ptyTask.getStatus();
            if (status2 != null) {
                // org.json drops a key that is put with a null value, so the payload holds only
                // err_info, e.g. {"err_info":"No executor for T found!"} for a type that prints as
                // T.
                status2.onResult(ptyTask.getLabel(), ErrorCode.PTYErrorModuleNotFound, new JSONObject().put("rst", null).put("err_info", str).toString(), null, BusinessInfoJson.buildBusinessInfo(ptyTask.getPtyPackage()));
            }
            // The log line is written whether or not a callback was present.
            Logger.INSTANCE.log("CTEXE", str);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public final boolean isExecutorAvailable(@NotNull ScriptType dynamicSupportType) {
        Intrinsics.checkNotNullParameter(dynamicSupportType, "dynamicSupportType");
        return ExecutorFactory.INSTANCE.getExecutor(dynamicSupportType) != null;
    }

    @Nullable
    public final String dumpExecutorStack(@NotNull ScriptType dynamicSupportType) {
        Intrinsics.checkNotNullParameter(dynamicSupportType, "dynamicSupportType");
        IExecutor executor = ExecutorFactory.INSTANCE.getExecutor(dynamicSupportType);
        // Every call uses the same fixed file under the package root. Any leftover copy is deleted
        // first so the executor starts from an empty file.
        String str = PathsKt.getPtyFileRoot(FileSystem.INSTANCE) + FileSystem.INSTANCE.getSeparator() + "stacktrace.txt";
        if (FileSystem.INSTANCE.exists(str)) {
            FileSystem.INSTANCE.deleteFile(str);
        }
        FileSystem.INSTANCE.createFile(str);
        // The file is created and then removed even when no executor exists; in that case the
        // result is null.
        String dumpStackTrace = executor != null ? executor.dumpStackTrace(str) : null;
        FileSystem.INSTANCE.deleteFile(str);
        return dumpStackTrace;
    }

    @NotNull
    public final ErrorCode checkSupportedVersion(@NotNull PTYPackage ptyPackage) {
        Intrinsics.checkNotNullParameter(ptyPackage, "ptyPackage");
        // Version info is collected before the executor check, so it is built even when the type
        // has no executor.
        IExecutor executor = ExecutorFactory.INSTANCE.getExecutor(ptyPackage.getDynamicType());
        JSONObject versionInfo = PackageVersionCollector.INSTANCE.getVersionInfo(ptyPackage);
        if (executor != null) {
            ErrorCode supportedVersion = executor.isSupportedVersion(versionInfo);
            if (supportedVersion != null) {
                return supportedVersion;
            }
        }
        // Reached when no executor exists or the executor returns null; both cases are reported as
        // module not found.
        return ErrorCode.PTYErrorModuleNotFound;
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates with its own type and the
        // method never returns. The RuntimeException return type only lets callers write throw so
        // the compiler's flow checks pass.
        throw (T) thrown;
    }
}
