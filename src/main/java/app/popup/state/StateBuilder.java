package app.popup.state;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Collects the transitions of one state while StateMachineBuilder.defineState runs its block.
 */
public final class StateBuilder<STATE, EVENT> {
    private final STATE state;
    private final Map<Class<?>, Function0<? extends STATE>> transitions = new LinkedHashMap<>();

    public StateBuilder(STATE state) {
        this.state = state;
    }

    /**
     * An event of this class moves the machine to the state the factory returns.
     */
    public final void addTransition(Class<?> eventClass, Function0<? extends STATE> factory) {
        transitions.put(eventClass, factory);
    }

    public final StateInfo<STATE, EVENT> build() {
        return new StateInfo<>(state, new LinkedHashMap<>(transitions));
    }
}
