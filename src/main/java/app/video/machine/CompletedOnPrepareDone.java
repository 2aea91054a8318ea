/*
 * Moves the machine from the Stopped state to Loading when a PlayerEvent.Ready arrives.
 * CompletedStateRoutes registers it first among its three handlers, and the returned transition
 * carries a SideEffect naming Stopped and Loading.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompletedOnPrepareDone extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Stopped, PlayerEvent.Ready, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Scope of the Stopped state builder. transitionTo on this scope builds the result of invoke.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Stopped receiver, @NotNull PlayerEvent.Ready it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Do not confuse the event class PlayerEvent.Ready handled here with the state
        // PlayerState.Ready. The target here is Loading, recorded as the side effect's new value.
        return this.scope.transitionTo(receiver, PlayerState.Loading.INSTANCE, new SideEffect(PlayerState.Stopped.INSTANCE, PlayerState.Loading.INSTANCE)
        );
    }

    public CompletedOnPrepareDone(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
