package app.popup.state;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * One state's transitions: the event class that leaves the state, and the factory of the state it
 * goes to.
 */
public final class StateInfo<STATE, EVENT> {
    public final STATE state;
    public final Map<Class<?>, Function0<? extends STATE>> transitions;

    public StateInfo(STATE state, Map<Class<?>, Function0<? extends STATE>> transitions) {
        this.state = state;
        this.transitions = transitions;
    }
}
