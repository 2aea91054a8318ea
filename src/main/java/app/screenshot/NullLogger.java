/*
 * A logger whose write method discards every message, null included.
 */
package app.screenshot;

import org.jetbrains.annotations.Nullable;

public final class NullLogger {
    /**
     * 空 logger，不处理
     */
    public static final NullLogger INSTANCE = new NullLogger();

    public final void write(@Nullable String message) {
    }
}
