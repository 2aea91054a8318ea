/*
 * Moves the machine from the Released state to Completed when a PlayerEvent.Error arrives.
 * BufferingStateRoutes registers this handler. It only returns the transition built by the builder
 * scope and leaves the state change itself to the calling state machine.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BufferingOnBufferStarted extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Released, PlayerEvent.Error, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Released receiver, @NotNull PlayerEvent.Error it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The SideEffect holds Released as the old value and Completed as the new value.
        // TransitionLogger in VideoLoadStateMachine hands exactly this pair to the listener.
        return this.scope.transitionTo(receiver, PlayerState.Completed.INSTANCE, new SideEffect(PlayerState.Released.INSTANCE, PlayerState.Completed.INSTANCE)
        );
    }

    public BufferingOnBufferStarted(StateMachineBuilder.StateBuilderScope scope) {
        // Kotlin's Lambda takes the arity, here 2, matching invoke's two parameters: current state
        // and event.
        super(2);
        this.scope = scope;
    }
}
