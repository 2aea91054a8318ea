package app.popup.state;

import java.util.Map;

/**
 * What a built state machine starts from: the initial state and every state's transitions.
 */
public final class StateMachineOption<STATE, EVENT> {
    public final STATE initialState;
    public final Map<STATE, StateInfo<STATE, EVENT>> transitions;

    public StateMachineOption(STATE initialState, Map<STATE, StateInfo<STATE, EVENT>> transitions) {
        this.initialState = initialState;
        this.transitions = transitions;
    }
}
