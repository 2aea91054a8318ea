/*
 * Receives events as plain strings through one sendEvent method.
 */
package k.i.core.task;

import org.jetbrains.annotations.NotNull;

public interface EventListener {
    void sendEvent(@NotNull String event);
}
