/*
 * Collects per-state definitions keyed by state, plus an initial state, and turns them into a
 * StateMachineRunner. defineState runs the given block on a new StateBuilder for that state and
 * stores what it builds, and each state may be defined only once. build requires the initial state
 * to be set and passes a fresh insertion-ordered copy of the definitions, so later defineState
 * calls do not reach a runner already built.
 */
package app.popup.state;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StateMachineBuilder<STATE, EVENT> {

    public final Map<STATE, StateInfo<STATE, EVENT>> transitions;
    @Nullable
    public STATE state;

    public final void setState(@Nullable STATE state) {
        this.state = state;
    }

    public StateMachineBuilder() {
        this.transitions = (Map) (new LinkedHashMap());
    }

    public final void defineState(STATE state, @NotNull Function1<? super StateBuilder<STATE, EVENT>, Unit> block) {
        try {
            Intrinsics.checkParameterIsNotNull(block, "block");
            // A repeated state throws IllegalAccessException, and the catch passes it on unwrapped
            // through sneakyThrow, as it does any failure from the block.
            if (this.transitions.containsKey(state)) {
                throw new IllegalAccessException("map already contain key: " + state);
            } else {
                StateBuilder builder = new StateBuilder(state);
                ((Function1) block).invoke(builder);
                StateInfo stateInfo = builder.build();
                this.transitions.put(state, stateInfo);

            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public final StateMachineRunner<STATE, EVENT> build() {
        STATE initialState = this.state;
        // setState must be called with a non-null state before build; otherwise building fails
        // here.
        if (initialState == null) {
            throw new IllegalArgumentException("init state can not be null");
        } else {
            Map transitionsCopy = (Map) (new LinkedHashMap());
            transitionsCopy.putAll(this.transitions);
            StateMachineOption option = new StateMachineOption(initialState, transitionsCopy);
            return new StateMachineRunner(option);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
