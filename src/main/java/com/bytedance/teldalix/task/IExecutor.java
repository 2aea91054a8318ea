/*
 * Base for engines that run a CommonTask. Subclasses supply initialization, a version check
 * against a JSON object, task execution, a stack dump for a track id and a map of engine info; the
 * base only stores the TaskHandler and EventListener given at construction and offers a helper
 * that builds an error JSON string. InitResult is an immutable value reporting initialization
 * success, an error code and optional text, with equality by value. Four string constants ending
 * in "-thread" are exposed for the different engine kinds.
 */
package com.bytedance.teldalix.task;

import java.io.IOException;
import java.util.Map;

import app.datapackage.ErrorCode;
import app.executor.factory.EngineInfoProvider;

import k.i.core.task.EventListener;
import k.i.core.task.TaskHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonElement;

public abstract class IExecutor implements EngineInfoProvider {
    public static final ExecutorCompanion Companion = new ExecutorCompanion(null);
    @NotNull
    public static final String TELDALIX_TASK_THREAD_JS = "teldalix-js-thread";
    @NotNull
    public static final String TELDALIX_TASK_THREAD_MINI_PY = "teldalix-mini-py-thread";
    @NotNull
    public static final String TELDALIX_TASK_THREAD_NATIVE = "teldalix-native-thread";
    @NotNull
    public static final String TELDALIX_TASK_THREAD_PYTHON = "teldalix-python-thread";
    /**
     * Both collaborators are fixed at construction and checked for null there; subclasses reach
     * them through the final getters.
     */
    @NotNull
    public final EventListener soLoader;
    @NotNull
    public final TaskHandler taskMonitor;

    /**
     * Declares IOException and JSONException, so callers must handle both.
     */
    public abstract void executeCommonTask(@NotNull CommonTask commonTask) throws IOException, JSONException;

    @NotNull
    public abstract Map<String, JsonElement> getExecutorInfo();

    @NotNull
    public abstract InitResult initialization();

    /**
     * Answers with an ErrorCode rather than a boolean, so the caller learns why a version is
     * rejected.
     */
    @NotNull
    public abstract ErrorCode isSupportedVersion(@NotNull JSONObject jsonObject);

    @NotNull
    public final EventListener getSoLoader() {
        return this.soLoader;
    }

    @NotNull
    public final TaskHandler getTaskMonitor() {
        return this.taskMonitor;
    }

    public IExecutor(@NotNull TaskHandler taskMonitor, @NotNull EventListener soLoader) {
        Intrinsics.checkParameterIsNotNull(taskMonitor, "taskMonitor");
        Intrinsics.checkParameterIsNotNull(soLoader, "soLoader");
        this.taskMonitor = taskMonitor;
        this.soLoader = soLoader;
    }

    /**
     * Builds an object whose err_info holds errorInfo. Because org.json removes a key when put is
     * given null, "rst" is never present: "boom" yields {"err_info":"boom"}.
     */
    @NotNull
    public final String buildErrorJSONStr(@NotNull String errorInfo) throws JSONException {
        Intrinsics.checkParameterIsNotNull(errorInfo, "errorInfo");
        String json = new JSONObject().put("rst", null).put("err_info", errorInfo).toString();
        Intrinsics.checkNotNullExpressionValue(json, "JSONObject().put(\"rst\", \u2026o\", errorInfo).toString()");
        return json;
    }

    @NotNull
    public abstract String dumpStackTrace(@NotNull String trackId);

    public static final class InitResult {
        public static final InitResultCompanion Companion = new InitResultCompanion(null);
        /**
         * Public, mutable and shared by all callers; starts at 1 and is read through
         * InitResultCompanion.getDefaultValue, while the InitResult constructor does not apply it.
         */
        public static int defaultValue = 1;
        public final int errorCode;
        @Nullable
        public final String errorInfo;
        public final boolean success;

        public static final class InitResultCompanion {
            public InitResultCompanion() {
            }

            public InitResultCompanion(DefaultConstructorMarker marker) {
                this();
            }

            public final int getDefaultValue() {
                return InitResult.defaultValue;
            }
        }

        public InitResult(boolean success, int errorCode, @Nullable String errorInfo) {
            this.success = success;
            this.errorCode = errorCode;
            this.errorInfo = errorInfo;
        }

        public final int getErrorCode() {
            return this.errorCode;
        }

        @Nullable
        public final String getErrorInfo() {
            return this.errorInfo;
        }

        public final boolean isSuccess() {
            return this.success;
        }

        /**
         * Equal only when success, errorCode and errorInfo all match, with errorInfo compared
         * null-safely, so two failures with the same code but different text differ.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof InitResult) {
                InitResult initResult = (InitResult) other;
                if (this.success == initResult.success && this.errorCode == initResult.errorCode && Intrinsics.areEqual(this.errorInfo, initResult.errorInfo)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Combines the three fields with multiplier 31 to stay consistent with equals. Example:
         * success=true, errorCode=2, errorInfo=null gives (1*31+2)*31 = 1023.
         */
        @Override
        public int hashCode() {
            int successHash = this.success ? 1 : 0;
            int result = ((successHash * 31) + this.errorCode) * 31;
            String errorInfo = this.errorInfo;
            return result + (errorInfo != null ? errorInfo.hashCode() : 0);
        }

        @Override
        @NotNull
        public String toString() {
            return "InitResult(success=" + this.success + ", errorCode=" + this.errorCode + ", errorInfo=" + this.errorInfo + ")";
        }
    }

    public static final class ExecutorCompanion {
        public ExecutorCompanion() {
        }

        public ExecutorCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
