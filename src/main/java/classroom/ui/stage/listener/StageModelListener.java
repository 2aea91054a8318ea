/*
 * Callback type that receives a non-null TuitionRoomManager when notified; it returns nothing.
 */
package classroom.ui.stage.listener;

import app.tuition.room.manager.TuitionRoomManager;

import org.jetbrains.annotations.NotNull;

public interface StageModelListener {
    void onStageModelChanged(@NotNull TuitionRoomManager stageModel);
}
