/*
 * Sends logs and events to the monitor returned by MonitorProviderKt.getMonitor, and drops them
 * when it returns null. Every static entry point forwards to INSTANCE, and all of them except log
 * go through reportWithContext. That method adds classroom context to data, sends copies to the
 * monitor, then calls the classroom config's onEvent. The overloads that take an int id reach only
 * the monitor, with no context and no onEvent call. Objects handed to the monitor are shallow
 * copies made by copyJson.
 */
package app.classroom.quality;

import java.util.Iterator;

import classroom.config.ClassroomConfig;

import k.i.u.a.d.k_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceLogger {

    public static final ServiceLogger INSTANCE;

    static {
        ServiceLogger serviceLogger = new ServiceLogger();
        INSTANCE = serviceLogger;
    }

    /**
     * Kotlin default-argument bridge. Bits 2, 4 and 8 of mask stand for data, extra and intParams,
     * and each set bit replaces that argument with null. For mask 6, data and extra become null
     * and intParams is passed through.
     */
    public static void reportWithContext$default(ServiceLogger logger, String serviceName, JSONObject data, JSONObject extra, JSONObject intParams, int mask, Object marker) throws JSONException {
        logger.reportWithContext(serviceName, (mask & 2) != 0 ? null : data, (mask & 4) != 0 ? null : extra, (mask & 8) != 0 ? null : intParams);
    }

    /**
     * Same mask rule as above, but the call goes through the four-argument reportEvent.
     */
    public static void reportEvent$default(ServiceLogger logger, String serviceName, JSONObject data, JSONObject extra, JSONObject intParams, int mask, Object marker) throws JSONException {
        logger.reportEvent(serviceName, (mask & 2) != 0 ? null : data, (mask & 4) != 0 ? null : extra, (mask & 8) != 0 ? null : intParams);
    }

    /**
     * The log of a Logger2 (its logType and JSON), as reportLog.
     */
    public static void log(@NotNull String logType, @Nullable JSONObject params) {
        INSTANCE.reportLog(logType, params);
    }

    /**
     * An event of the room services (enter room, stage durations), with the classroom's context.
     */
    public static void reportRoom(@NotNull String serviceName, @Nullable JSONObject data) throws JSONException {
        INSTANCE.reportEvent(serviceName, data, null, null);
    }

    /**
     * Same as the two-argument form, except that extra also reaches the monitor and onEvent.
     */
    public static void reportRoom(@NotNull String serviceName, @Nullable JSONObject data, @Nullable JSONObject extra) throws JSONException {
        INSTANCE.reportEvent(serviceName, data, extra, null);
    }

    /**
     * An event of the cocos and courseware resource services (downloads, unzip, offline match,
     * intercepts), with the classroom's context: its category data, then the optional metric.
     */
    public static void report(@NotNull String serviceName, @Nullable JSONObject data) throws JSONException {
        INSTANCE.reportEvent(serviceName, data, null, null);
    }

    public static void report(@NotNull String serviceName, @Nullable JSONObject data, @Nullable JSONObject extra) throws JSONException {
        INSTANCE.reportEvent(serviceName, data, extra, null);
    }

    /**
     * An event of the courseware service (take-photo results), with the classroom's context.
     */
    public static void reportCourseware(@NotNull String serviceName, @Nullable JSONObject data, @Nullable JSONObject extra) throws JSONException {
        INSTANCE.reportEvent(serviceName, data, extra, null);
    }

    /**
     * A monitor event of a classroom service (screenshots, RTC joins, courseware pages), with the
     * classroom's context: its category data, the optional metric and int params.
     */
    public static void monitorEvent(@NotNull String serviceName, @Nullable JSONObject data, @Nullable JSONObject extra) throws JSONException {
        INSTANCE.reportEvent(serviceName, data, extra, null);
    }

    /**
     * The only static entry point that forwards intParams.
     */
    public static void monitorEvent(@NotNull String serviceName, @Nullable JSONObject data, @Nullable JSONObject extra, @Nullable JSONObject intParams) throws JSONException {
        INSTANCE.reportEvent(serviceName, data, extra, intParams);
    }

    /**
     * getMonitor may run initialization first, and a null result drops the log without error.
     * params is copied, so the monitor does not hold the caller's top-level object.
     */
    public final void reportLog(@NotNull String logType, @Nullable JSONObject params) {
        Intrinsics.checkParameterIsNotNull(logType, "logType");
        k_2 monitorService = MonitorProviderKt.getMonitor();
        if (monitorService != null) {
            monitorService.a(logType, copyJson(params));
        }
    }

    /**
     * Sends the event under id 0 to the monitor only: no classroom context is added and onEvent is
     * not called. Unlike the four-argument form, it declares no JSONException.
     */
    public final void reportEvent(@NotNull String serviceName, @Nullable JSONObject data, @Nullable JSONObject extra) {
        Intrinsics.checkParameterIsNotNull(serviceName, "serviceName");
        reportEvent(serviceName, 0, copyJson(data), copyJson(extra));
    }

    public final void reportEvent(@NotNull String serviceName, @Nullable JSONObject data, @Nullable JSONObject extra, @Nullable JSONObject intParams) throws JSONException {
        Intrinsics.checkParameterIsNotNull(serviceName, "serviceName");
        reportWithContext(serviceName, data, extra, intParams);
    }

    /**
     * Context is written into data in place, so the caller's object keeps class_type, scene and
     * classroom_id afterwards. A null data gets no context. JSONObject.put returns the same
     * object, so the nested checks pass whenever data is non-null.
     */
    public final void reportWithContext(@NotNull String serviceName, @Nullable JSONObject data, @Nullable JSONObject extra, @Nullable JSONObject intParams) throws JSONException {
        Intrinsics.checkParameterIsNotNull(serviceName, "serviceName");
        if (data != null) {
            JSONObject json = data.put("class_type", ClassroomConfig.Companion.getInstance().getVersionName());
            if (json != null) {
                JSONObject withScene = json.put("scene", ClassroomConfig.Companion.getInstance().getChannel());
                if (withScene != null) {
                    withScene.put("classroom_id", ClassroomConfig.Companion.getInstance().getToken());
                }
            }
        }
        // The copies are taken after the context was added, so the monitor sees it too. Top-level
        // changes the monitor makes to its copies cannot reach the caller's objects.
        k_2 monitor = MonitorProviderKt.getMonitor();
        if (monitor != null) {
            monitor.a(serviceName, copyJson(data), copyJson(extra), copyJson(intParams));
        }
        // onEvent receives the original objects, added context included, and is called even when
        // the monitor is null.
        ClassroomConfig.Companion.getInstance().getQualityConfig().getOnEvent().invoke(serviceName, data, extra, intParams);
    }

    /**
     * Passes id straight through, and copies data and extra before handing them off.
     */
    public final void reportEvent(@NotNull String serviceName, int id, @Nullable JSONObject data, @Nullable JSONObject extra) {
        Intrinsics.checkParameterIsNotNull(serviceName, "serviceName");
        k_2 monitor = MonitorProviderKt.getMonitor();
        if (monitor != null) {
            monitor.a(serviceName, id, copyJson(data), copyJson(extra));
        }
    }

    public final void reportEvent(@NotNull String serviceName, int id, @Nullable JSONObject extra) {
        Intrinsics.checkParameterIsNotNull(serviceName, "serviceName");
        // data is always null on this path.
        reportEvent(serviceName, id, null, copyJson(extra));
    }

    /**
     * Returns a shallow copy: the top-level keys are new, but nested JSONObject or JSONArray
     * values are shared with the original. null gives null, and an empty object gives a new empty
     * object.
     */
    public final JSONObject copyJson(@Nullable JSONObject oldData) {
        try {
            if (oldData != null) {
                JSONObject newData = new JSONObject();
                Iterator<String> keys = oldData.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "oldData.keys()");
                while (keys.hasNext()) {
                    String key = keys.next();
                    newData.put(key, oldData.get(key));
                }
                return newData;
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, and the caller infers T as RuntimeException, so the
        // original Throwable leaves unchanged.
        throw (T) thrown;
    }
}
