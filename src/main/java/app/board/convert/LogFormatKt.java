/*
 * Renders data as text for logs. A map of string keys to integer lists becomes a JSON object of
 * arrays, and a throwable becomes its printed stack trace. The map conversion also returns that
 * stack trace text when building the JSON fails.
 */
package app.board.convert;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class LogFormatKt {
    @NotNull
    public static final String mapToLogString(@NotNull Map<String, ? extends List<Integer>> map) {
        String result;
        Intrinsics.checkParameterIsNotNull(map, "$this$toLogString");
        try {
            JSONObject jsonObject = new JSONObject();
            // Each key maps to a JSON array of its list's values in iteration order, so {"a": [1,
            // 2]} gives {"a":[1,2]}. A null list or a null element throws here and is caught
            // below.
            for (Map.Entry<String, ? extends List<Integer>> entry : map.entrySet()) {
                JSONArray jsonArray = new JSONArray();
                Iterator<Integer> it = entry.getValue().iterator();
                while (it.hasNext()) {
                    jsonArray.put(it.next().intValue());
                }
                jsonObject.put(entry.getKey(), jsonArray);
            }
            String json = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "jsonObject.toString()");
            result = json;
        } catch (Throwable error) {
            // Callers always get a string back, never an exception.
            result = stackTraceToString(error);
        }
        return result;
    }

    @NotNull
    public static final String stackTraceToString(@Nullable Throwable error) {
        // A null throwable gives an empty string.
        if (error == null) {
            return "";
        }
        StringWriter stringWriter = new StringWriter(256);
        PrintWriter printWriter = new PrintWriter(stringWriter, false);
        error.printStackTrace(printWriter);
        printWriter.flush();
        String trace = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(trace, "sw.toString()");
        return trace;
    }
}
