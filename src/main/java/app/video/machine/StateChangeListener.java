/*
 * Callback that receives a transition as its previous and its new player state.
 */
package app.video.machine;

import org.jetbrains.annotations.NotNull;

public interface StateChangeListener {
    void onStateChanged(@NotNull PlayerState old, @NotNull PlayerState newState);
}
