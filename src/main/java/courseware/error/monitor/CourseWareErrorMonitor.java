/*
 * Reports courseware failures in two places. Each report method builds a category JSON holding an
 * error code and its fixed message, and copies the Bundle's entries into an extra JSON. It sends
 * both to ServiceLogger under the classroom_courseware_service event, then writes an error log
 * through CoursewareModule. Fetch errors take their code from the throwable's type and timeouts
 * use the fixed 8204. reportCoursewareError takes its code from the caller and also attaches the
 * error message and stack trace. All calls go through the shared Reporter instance.
 */
package courseware.error.monitor;

import android.os.Bundle;

import app.network3.ApiServerException;
import app.classroom.quality.ServiceLogger;
import rpc.transport.error.LogIdException;
import app.platform.common.utility.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class CourseWareErrorMonitor {
    public static final Reporter reporter = new Reporter(null);

    public static final class Reporter {
        public Reporter() {
        }

        public Reporter(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void reportFetchError(@Nullable Bundle bundle, @Nullable Throwable error) {
            // JSON failures are rethrown unchecked through sneakyThrow, so this method declares no
            // checked exception.
            try {
                int statusCode = classifyError(error);
                JSONObject category = new JSONObject();
                category.put("courseware_common_error_code", statusCode);
                category.put("courseware_common_error_msg", errorMessageFor(statusCode));
                JSONObject extra = new JSONObject();
                if (bundle != null) {
                    // Each bundle entry becomes a key of extra. Under org.json, putting a null
                    // value removes the key, so null-valued entries are left out.
                    Set<String> keys = bundle.keySet();
                    if (keys != null) {
                        for (String key : keys) {
                            extra.put(key, bundle.get(key));
                        }
                    }
                }
                ServiceLogger.INSTANCE.reportEvent("classroom_courseware_service", category, null, extra);
                CoursewareModule.instance.error("CourseWareErrorMonitor#fetchCourseWareError, fetch_courseware_list_failed", error, bundle);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Reports extraErrorCode with its message. The caller's category object is changed
         * in place: both common keys are overwritten.
         */
        public final void reportCoursewareError(int extraErrorCode, @NotNull JSONObject category, @Nullable Bundle bundle, @Nullable Throwable error) throws JSONException {
            // Unlike the other report methods, this one lets JSONException escape as a declared
            // checked exception.
            Intrinsics.checkParameterIsNotNull(category, "category");
            category.put("courseware_common_error_code", extraErrorCode);
            category.put("courseware_common_error_msg", errorMessageFor(extraErrorCode));
            JSONObject extra = new JSONObject();
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                if (keys != null) {
                    for (String key : keys) {
                        extra.put(key, bundle.get(key));
                    }
                }
            }
            // Only this method adds error details; with a null error, extra holds just the bundle
            // entries.
            if (error != null) {
                extra.put("error_msg", error.getMessage());
                extra.put("stackTrace", CourseWareErrorMonitor.reporter.stackTraceOf(error));
            }
            ServiceLogger.INSTANCE.reportEvent("classroom_courseware_service", category, null, extra);
            CoursewareModule.instance.error("CourseWareErrorMonitor#monitorDownloadError, static course-ware download failed", error, bundle);
        }

        public final void reportInteractiveTimeout(@Nullable Bundle bundle) {
            try {
                // Timeouts carry no throwable, so the code is fixed at 8204 and the log call gets
                // null.
                JSONObject category = new JSONObject().put("courseware_common_error_code", 8204);
                category.put("courseware_common_error_msg", errorMessageFor(8204));
                JSONObject extra = new JSONObject();
                if (bundle != null) {
                    Set<String> keys = bundle.keySet();
                    if (keys != null) {
                        for (String key : keys) {
                            extra.put(key, bundle.get(key));
                        }
                    }
                }
                ServiceLogger.INSTANCE.reportEvent("classroom_courseware_service", category, null, extra);
                CoursewareModule.instance.error("CourseWareErrorMonitor#interactiveTimeout, interactive course-ware render time out", null, bundle);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public final int classifyError(Throwable error) {
            // Checked in order: LogIdException gives 8201, NetworkException 8202,
            // ApiServerException 8205, and anything else, null included, 8200.
            if (error instanceof LogIdException) {
                return 8201;
            }
            return error instanceof NetworkException ? 8202 : error instanceof ApiServerException ? 8205 : 8200;
        }

        public final String errorMessageFor(int code) {
            // 8200 has no case of its own and, like any unknown code, gets the default message.
            switch (code) {
                case 8201:
                    return "网络错误";
                case 8202:
                    return "网络不可用";
                case 8203:
                    return "创建文件夹失败";
                case 8204:
                    return "加载超时";
                case 8205:
                    return "服务端错误";
                case 8206:
                    return "存储空间不足";
                default:
                    return "其他错误";
            }
        }

        public final String stackTraceOf(Throwable error) {
            // printStackTrace writes into the StringWriter through the PrintWriter. Flushing
            // before toString makes sure the whole trace, causes included, is in the buffer.
            StringWriter sw = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(sw, false);
            error.printStackTrace(printWriter);
            printWriter.flush();
            String trace = sw.toString();
            Intrinsics.checkNotNullExpressionValue(trace, "sw.toString()");
            return trace;
        }

        // Rethrows a checked exception (e.g. JSONException) without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so it never fails and the original throwable
            // propagates unchanged. The RuntimeException return type only lets callers write throw
            // sneakyThrow(...).
            throw (T) thrown;
        }
    }
}
