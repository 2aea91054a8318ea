/*
 * Callback that handles voice results and also receives board events through a view-event
 * listener.
 */
package board.core;

import app.room.manager.VoiceResultHandler;

import org.jetbrains.annotations.NotNull;

public interface BoardCallback extends VoiceResultHandler {
    void onBoardEvent(@NotNull ViewEventListener viewEventListener);
}
