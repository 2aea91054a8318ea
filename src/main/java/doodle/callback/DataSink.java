/*
 * Takes doodle save requests, either a map of integers for one object or integer lists keyed by
 * string, each with a force flag and an optional TraceCallback; also reports whether it is busy
 * and can be cleared.
 */
package doodle.callback;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DataSink {

    void save(@NotNull String msgType, @NotNull String sessionId, @NotNull String objId, @NotNull Map<String, Integer> quality, boolean force, @Nullable TraceCallback traceCallback);

    void saveQuality(@NotNull String msgType, @NotNull String sessionId, @NotNull Map<String, ? extends List<Integer>> clearPages, boolean force, @Nullable TraceCallback traceCallback);

    boolean isBusy();

    void clear();
}
