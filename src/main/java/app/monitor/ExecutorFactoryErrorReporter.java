/*
 * Forwards executor-factory startup errors to the crash event reporter, one event per call.
 */
package app.monitor;

import org.jetbrains.annotations.Nullable;

import app.executor.factory.ExecutorFactory;
import teldalix.packagemanager.PackageManager2;
import crash.event.EventBody;
import crash.report.EventReporter;

public final class ExecutorFactoryErrorReporter implements ExecutorFactory.ErrorReporter {

    public static final ExecutorFactoryErrorReporter INSTANCE;

    static {
        ExecutorFactoryErrorReporter executorFactoryErrorReporter = new ExecutorFactoryErrorReporter();
        INSTANCE = executorFactoryErrorReporter;
    }

    @Override
    public void reportError(int factoryStatus, @Nullable String errorInfo) {
        // The frame is a constant, so every report points at the same class, method and file,
        // whichever caller triggered it.
        StackTraceElement stack = new StackTraceElement(
                "PTYExecutorFactory",   // 出问题的类名
                "factoryStartup",       // 出问题的方法名
                "factoryStartup.kt",    // 文件名
                31                      // 行号
        );
        // Wraps that frame as an ensure-style event with a fixed class path, tag, message and
        // event name, plus the current thread name.
        EventBody logExt = EventBody.wrapEnsure(
                stack,
                "com.bytedance.teldalix.task.PTYExecutorFactory.factoryStartup",
                "FactoryStartUp",
                Thread.currentThread().getName(),
                true,
                "EnsureNotReachHere",
                "teldalix_sdk_task_runtime_error"
        );
        logExt.addCustomData("host_aid", PackageManager2.instance.getDeviceConfig().getAppId());
        logExt.addCustomData("sdk", "1.4.0.i18n-rc.3-r21b");
        // Status and info go in as filter data, with the status converted to text, while the app
        // id and SDK version are custom data.
        logExt.addFilterData("error_code", String.valueOf(factoryStatus));
        logExt.addFilterData("error_info", errorInfo);
        EventReporter.report(logExt);
    }
}
