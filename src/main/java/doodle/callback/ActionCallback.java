/*
 * Receives the actions and toggle states that DoodleDispatcher forwards to it.
 */
package doodle.callback;

import edu.drariza.board.ActionType;

import org.jetbrains.annotations.NotNull;

public interface ActionCallback {

    void onAction(@NotNull ActionType actionType, boolean needGranted);

    void onToggle(boolean selected);
}
