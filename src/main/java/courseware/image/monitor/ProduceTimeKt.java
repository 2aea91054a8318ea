/*
 * Stores and reads a producer's produce time as a decimal string under the "produce_time" key of
 * the extra map that producer listeners receive.
 */
package courseware.image.monitor;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProduceTimeKt {
    // Missing or unparseable values give null.
    @Nullable
    public static final Long parseProduceTime(@Nullable Map<String, String> extra) {
        Long produceTime = null;
        if (extra != null) {
            try {
                String produceTimeStr = extra.get("produce_time");
                if (produceTimeStr != null) {
                    // "250" yields 250, while "2.5" throws NumberFormatException inside the try
                    // and gives null.
                    produceTime = Long.parseLong(produceTimeStr);
                }
            } catch (Exception e) {
            }
        }

        return produceTime;
    }

    @NotNull
    public static final Map<String, String> putProduceTime(@NotNull Map<String, String> extra, long produceTime) {
        Intrinsics.checkParameterIsNotNull(extra, "extra");
        // Writes into the given map and returns that same map, so the map must be mutable; an
        // earlier produce_time entry is overwritten.
        extra.put("produce_time", String.valueOf(produceTime));
        return extra;
    }

    @NotNull
    public static final Map<String, String> createProduceTimeMap(long produceTime) {
        // Yields a read-only map with a single entry.
        return MapsKt.mapOf(TuplesKt.to("produce_time", String.valueOf(produceTime)));
    }
}
