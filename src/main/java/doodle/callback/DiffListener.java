/*
 * Receives board state transitions; the old state may be null, and an optional ConfirmCallback may
 * come with the change.
 */
package doodle.callback;

import core.classroom.feature.doodle.model.DoodleState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DiffListener {

    /**
     * 画布状态回调
     * @param oldState 变化前
     * @param newState 变化后的状态
     */
    void onStateChanged(@Nullable DoodleState oldState, @NotNull DoodleState newState, @Nullable ConfirmCallback confirmCallback);

    void clear();
}
