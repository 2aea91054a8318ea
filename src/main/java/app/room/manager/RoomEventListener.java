/*
 * Listener for room messages, exit events delivered through onFrame, and close events.
 */
package app.room.manager;

import org.jetbrains.annotations.NotNull;

import room.model.RoomExitEvent;

public interface RoomEventListener {
    void onMessage(@NotNull Object message);

    void onFrame(@NotNull RoomExitEvent roomExitEvent);

    void onClose(@NotNull Object event);
}
