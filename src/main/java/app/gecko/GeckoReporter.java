/*
 * Sends Gecko outcomes to two sinks. Init and intercept results go to GeckoLogger as a Bundle with
 * a "status" int, and to ServiceLogger under the "classroom_gecko_service" event. Update results
 * go only to ServiceLogger, with group, channel and version as extras. JSON errors are rethrown
 * unwrapped through rethrow.
 */
package app.gecko;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.classroom.quality.ServiceLogger;

/**
 * 上报Gecko SDK的初始化、拦截和更新结果
 */
public final class GeckoReporter {

    public static final GeckoReporter instance = new GeckoReporter();

    /**
     * 上报gecko初始化结果
     *
     * @param result 初始化结果
     */
    public void reportInitResult(int result) {
        Bundle params = new Bundle();
        params.putInt("status", result);
        GeckoLogger.instance.info("gecko_init_result", params);
        try {
            JSONObject metricsJson = new JSONObject();
            metricsJson.put("gecko_init_result", result);
            ServiceLogger.INSTANCE.reportEvent("classroom_gecko_service", metricsJson, null, null);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    /**
     * 上报gecko拦截结果
     * <p>
     * 0：拦截命中
     * 1：拦截未命中
     *
     * @param interceptResult 拦截结果
     */
    public void reportInterceptResult(int interceptResult) {
        Bundle params = new Bundle();
        params.putInt("status", interceptResult);
        GeckoLogger.instance.info("gecko_intercept_result", params);
        try {
            JSONObject metricsJson = new JSONObject();
            metricsJson.put("gecko_intercept_result", interceptResult);
            // Uses the default-argument variant. Mask 12 (binary 1100) marks the third and fourth
            // arguments as defaulted, so the declared defaults replace the two nulls passed here.
            ServiceLogger.reportEvent$default(ServiceLogger.INSTANCE, "classroom_gecko_service", metricsJson, null, null, 12, null);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    /**
     * 上报gecko更新结果
     */
    public void reportUpdateResult(int resultCode, @NotNull String group, @Nullable String channel, long version) {

        try {
            JSONObject metricsJson = new JSONObject();
            metricsJson.put("gecko_update_result", resultCode);
            JSONObject extrasJson = new JSONObject();
            extrasJson.put("group", group);
            // A null channel is stored as an empty string, so the extras always carry the key.
            extrasJson.put("channel", channel == null ? "" : channel);
            extrasJson.put("version", version);
            ServiceLogger.INSTANCE.reportEvent("classroom_gecko_service", metricsJson, null, extrasJson);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception is thrown as is. Callers write throw
        // rethrow(e) only to satisfy flow analysis, since this never returns.
        throw (T) thrown;
    }
}
