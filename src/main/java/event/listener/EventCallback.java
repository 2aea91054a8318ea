/*
 * Receives an event's type together with its result object.
 */
package event.listener;

import org.jetbrains.annotations.NotNull;

public interface EventCallback{
    void onEvent(@NotNull  EventType type, @NotNull Object eventResult);
}
