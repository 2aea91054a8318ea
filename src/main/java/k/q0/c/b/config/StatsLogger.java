/*
 * Logging and analytics sink that the host supplies through PhotoSearchConfig.getLogger() and
 * PhotoSearch.logger. It offers tagged debug, error and info logs, a monitor event made of three
 * JSON parts, and analytics events whose parameters come as a map, as JSON with a Context, as
 * key-value pairs or as one string.
 */
package k.q0.c.b.config;

import android.content.Context;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.Pair;

public interface StatsLogger {
    void monitorEvent(@NotNull String eventName,
                      @NotNull JSONObject basicInfoJson, @NotNull JSONObject customInfoJson,
                      @NotNull JSONObject errorInfoJson);

    void logD(@NotNull String tag, @NotNull String msg);

    void logE(@NotNull String tag, @NotNull String msg, @Nullable Throwable tr);

    void ensureNotReachHere(@NotNull String msg);

    void sendMapEvent(@NotNull String eventName, @NotNull HashMap<String, Object> paramMap);

    void sendEvent(@NotNull Context context, @NotNull String eventName, @NotNull JSONObject paramMap);

    /**
     * Each Pair holds one parameter name and a value of any type.
     */
    void sendPairEvent(@NotNull String eventName, @NotNull Pair<String, ?>... params);

    void sendSimpleEvent(@NotNull String eventName, @NotNull String param);

    void logInfo(@NotNull String tag, @NotNull String msg);
}
