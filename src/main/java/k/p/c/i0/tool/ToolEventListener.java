/*
 * Callback for tool events, sent either as an event name or as a report carrying an extra string,
 * three ints and a long.
 */
package k.p.c.i0.tool;

import org.jetbrains.annotations.NotNull;

public interface ToolEventListener {
    void onToolEvent(@NotNull ToolMode toolMode, @NotNull String event);

    void onToolReport(@NotNull ToolMode toolMode, @NotNull String event, @NotNull String extra, int first, int second, int third, long value);
}
