/*
 * Implements the SDK's StatsLogger by routing each call to a host facility. Log methods go to
 * Logger at a fixed level, ensureNotReachHere to EnsureHelper, sendEvent to TeaAgent.recordMiscLog
 * and monitorEvent to EventLogger. The pair and map event methods build JSON through toJsonObject,
 * write the payload to the debug log, then send it with AppLogSender.onEvent.
 */
package app.sdkimpl;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.ss.android.common.applog.TeaAgent;

import java.util.HashMap;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import apm.core.EnsureHelper;
import app.worker.EventLogger;
import kotlin.Pair;
import k.q0.c.b.config.StatsLogger;
import common.tracking.AppLogSender;

public final class LogConfigImpl implements StatsLogger {

    static {
        new LogCompanion();
    }

    public static final class LogCompanion {
        public LogCompanion() {
            super();
        }
    }
    
    @Override
    public void sendSimpleEvent(@NotNull String tag, @NotNull String msg) {
        // Simple events go nowhere else; they are only written to the info log.
        Logger.i(tag, msg);
    }

    @Override
    public void logInfo(@NotNull String tag, @NotNull String msg) {
        Logger.w(tag, msg);
    }

    @Override
    public void ensureNotReachHere(@NotNull String msg) {
        EnsureHelper.reportUnreachable(msg);
    }

    @Override
    public void logD(@NotNull String tag, @NotNull String msg) {
        Logger.d(tag, msg);
    }

    @Override
    public void logE(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
        // A null throwable selects the Logger.e overload that takes none.
        if (e != null) {
            Logger.e(tag, msg, e);
        } else {
            Logger.e(tag, msg);
        }
    }

    @Override
    public void sendEvent(@NotNull Context context, @NotNull String event, @NotNull JSONObject params) {
        TeaAgent.recordMiscLog(context, event, params);
    }

    @Override
    public void monitorEvent(@NotNull String serviceName, @NotNull JSONObject category, @NotNull JSONObject metric, @NotNull JSONObject extraLog) {
        EventLogger.logEvent(serviceName, category, metric, extraLog);
    }

    @Override
    public void sendPairEvent(@NotNull String event, @NotNull Pair<String,? extends Object>... params) {
        // Example: pairs ("a", 1), ("b", null), ("a", 2) give {"a": 2}, because HashMap.put lets a
        // repeated key keep its last value.
        HashMap<String, Object> map = new HashMap<>();
        for (Pair<String, ? extends Object> pair : params) {
            String key = pair.getFirst();
            Object value = pair.getSecond();
            // pairs without a value are left out
            if (value != null) {
                map.put(key, value);
            }
        }
        JSONObject object = toJsonObject(map);
        Logger.d("LogEventConfigImpl", "event: " + event + ", params: " + object);
        AppLogSender.onEvent(event, object);
    }

    @Override
    public void sendMapEvent(@NotNull String event, @NotNull HashMap<String,Object> paramMap) {
        JSONObject object = toJsonObject(paramMap);
        Logger.d("LogEventConfigImpl", "event: " + event + ", params: " + object);
        AppLogSender.onEvent(event, object);
    }

    /**
     * Copies each map entry into a new JSONObject, and an empty map yields {}; the keys come from
     * a HashMap, so their order in the JSON carries no meaning.
     */
    public final JSONObject toJsonObject(HashMap<String,Object> paramMap) {
        JSONObject object = new JSONObject();
        Set<String> set = paramMap.keySet();
        if (!set.isEmpty()) {
            for (String key : set) {
                try {
                    // A null key, or a NaN or infinite Double, makes put throw, and the loop moves
                    // on to the next key.
                    object.put(key, paramMap.get(key));
                } catch (Exception e) {
                    // entries that JSONObject rejects are skipped
                }
            }
        }
        return object;
    }
}
