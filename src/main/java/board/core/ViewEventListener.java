package board.core;

import android.view.View;

import doodle.callback.DoodleMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Told when the board presenter has made a board (doodle) view for a user, so that a screen can
 * put the view in its own container.
 */
public interface ViewEventListener {
    void onViewBound(@NotNull String id, @NotNull View boardView, @NotNull DoodleMarker doodleAction);
}
