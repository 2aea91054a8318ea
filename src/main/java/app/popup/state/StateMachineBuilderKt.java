package app.popup.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateMachineBuilderKt {
    private StateMachineBuilderKt() {
    }

    /**
     * Builds a state machine from a block that sets the initial state and defines each state.
     */
    public static <STATE, EVENT> StateMachineRunner<STATE, EVENT> createStateMachine(
            Function1<? super StateMachineBuilder<STATE, EVENT>, Unit> block) {
        StateMachineBuilder<STATE, EVENT> builder = new StateMachineBuilder<>();
        block.invoke(builder);
        return builder.build();
    }
}
