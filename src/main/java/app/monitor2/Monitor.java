/*
 * Defines a sink for events, error events, service snapshots and log lines, plus static bridges
 * that call two of its methods with some arguments replaced by null according to a bit mask.
 */
package app.monitor2;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public interface Monitor {

    long getTimestamp();

    void monitorEvent(@NotNull String event, @Nullable Bundle map);

    void monitorErrorEvent(@NotNull String event, @Nullable Throwable exception, @Nullable Bundle map);

    void monitorService(@Nullable JSONObject owner, @Nullable JSONObject board, @Nullable JSONObject page) throws JSONException;

    void log(@NotNull String event, @NotNull String message);

    // Default-argument bridges: each bit set in mask replaces the matching argument with null.
    final class MonitorDefaults {
        public static void monitorErrorEvent(Monitor target, String event, Throwable exception, Bundle map, int mask, Object marker) {
            // A non-null marker throws, so these bridges handle only plain calls, never super
            // calls.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: monitorErrorEvent");
            }
            // Bit 2 clears the exception and bit 4 the map; bit 1 is not read, so the event always
            // passes through. Example: mask 6 sends null for both.
            target.monitorErrorEvent(event, (mask & 2) != 0 ? null : exception, (mask & 4) != 0 ? null : map);
        }

        public static void monitorService(Monitor target, JSONObject owner, JSONObject board, JSONObject page, int mask, Object marker) throws JSONException {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: monitorService");
            }
            // Bits 1, 2 and 4 clear owner, board and page in turn; for example, mask 5 keeps only
            // board.
            target.monitorService((mask & 1) != 0 ? null : owner, (mask & 2) != 0 ? null : board, (mask & 4) != 0 ? null : page);
        }
    }
}
