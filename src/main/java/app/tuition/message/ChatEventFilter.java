/*
 * Callback type that takes a non-null tuition room message and returns a boolean result for it.
 */
package app.tuition.message;

import org.jetbrains.annotations.NotNull;

public interface ChatEventFilter {
    boolean filterChatEvent(@NotNull BaseTuitionRoomMessage message);
}
