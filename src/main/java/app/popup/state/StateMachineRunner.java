package app.popup.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Runs a built state machine: an event class with a transition from the current state moves it
 * to the next state and tells the listeners; any other event is ignored.
 */
public final class StateMachineRunner<STATE, EVENT> {
    private final StateMachineOption<STATE, EVENT> option;
    private final List<StateListener<STATE>> listeners = new ArrayList<>();
    private STATE state;

    public StateMachineRunner(StateMachineOption<STATE, EVENT> option) {
        this.option = option;
        this.state = option.initialState;
    }

    public final STATE getState() {
        return state;
    }

    public final void addListener(StateListener<STATE> listener) {
        listeners.add(listener);
    }

    public final boolean handleEvent(Class<?> eventClass) {
        StateInfo<STATE, EVENT> info = option.transitions.get(state);
        Function0<? extends STATE> next = info != null ? info.transitions.get(eventClass) : null;
        if (next == null) {
            return false;
        }
        STATE old = state;
        state = next.invoke();
        for (StateListener<STATE> listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(old, state);
        }
        return true;
    }
}
