/*
 * Runs a task by business name with optional task settings, extra parameters and a callback that
 * receives the result; an implementation may block and throw InterruptedException.
 */
package k.i.core.task;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CoreBridge {
    void invoke(@NotNull String businessName, @Nullable TaskConfig taskConfig, @Nullable PackageExtraParam packageExtraParam, @Nullable ResultCallback resultCallback) throws InterruptedException;
}
