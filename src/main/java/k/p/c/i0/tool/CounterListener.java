/*
 * Callback that receives a count for a string key.
 */
package k.p.c.i0.tool;

import org.jetbrains.annotations.NotNull;

public interface CounterListener {
    void onCount(@NotNull String key, int count);
}
