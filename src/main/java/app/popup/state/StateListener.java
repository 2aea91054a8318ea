/*
 * StateMachineRunner calls this after each handled event, once the new state is set.
 */
package app.popup.state;

import org.jetbrains.annotations.NotNull;

public interface StateListener<STATE> {
    /**
     * Both states can be the same, e.g. Showing after Finish when another request shows.
     */
    void onStateChanged(@NotNull STATE oldState, @NotNull STATE newState);
}
