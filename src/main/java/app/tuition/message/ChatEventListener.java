/*
 * Callback type invoked with a non-null tuition room message; it returns nothing.
 */
package app.tuition.message;

import org.jetbrains.annotations.NotNull;

public interface ChatEventListener {
    void onChatEvent(@NotNull BaseTuitionRoomMessage message);
}
