/*
 * Sends tagged events to the PhotoSearch logger, either as key-value pairs or as a map.
 * logFilterNull copies only the non-null entries into a new map before sending, so the logger
 * never sees null values and the caller's map is left unchanged. logMap forwards the map as it is,
 * null values included.
 */
package app.common4;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import k.q0.c.b.config.PhotoSearch;

public final class LogUtils {
    public static final void log(@NotNull String tag, @NotNull Pair<String, ? extends Object>... pairs) {
        Intrinsics.checkNotNullParameter(tag, "$this$log");
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        // The logger receives its own copy of the vararg array, not the caller's array.
        PhotoSearch.INSTANCE.getLogger().sendPairEvent(tag, Arrays.copyOf(pairs, pairs.length));
    }

    public static final void logFilterNull(@NotNull String tag, @NotNull HashMap<String, Object> map) {
        Intrinsics.checkNotNullParameter(tag, "$this$logFilterNull");
        Intrinsics.checkNotNullParameter(map, "map");
        // A fresh map is used so that dropping nulls does not modify the caller's map.
        HashMap filtered = new HashMap();
        for (Map.Entry entry : map.entrySet()) {
            if (entry.getValue() != null) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                Intrinsics.checkNotNull(value);
                filtered.put(key, value);
            }
        }
        PhotoSearch.INSTANCE.getLogger().sendMapEvent(tag, filtered);
    }

    public static final void logMap(@NotNull String tag, @NotNull HashMap<String, Object> map) {
        Intrinsics.checkNotNullParameter(tag, "$this$log");
        Intrinsics.checkNotNullParameter(map, "map");
        PhotoSearch.INSTANCE.getLogger().sendMapEvent(tag, map);
    }
}
