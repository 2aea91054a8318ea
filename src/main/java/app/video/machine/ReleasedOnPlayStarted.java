/*
 * Moves the machine from the Ready state to Released when a PlayerEvent.Finished arrives.
 * ReleasedStateRoutes registers it, and the returned transition carries a SideEffect naming both
 * states for the listener.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReleasedOnPlayStarted extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Ready, PlayerEvent.Finished, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Scope of the Ready state builder. invoke delegates to its transitionTo.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Ready receiver, @NotNull PlayerEvent.Finished it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The SideEffect pairs Ready with Released. Released then reacts only to Stalled and Error
        // events.
        return this.scope.transitionTo(receiver, PlayerState.Released.INSTANCE, new SideEffect(PlayerState.Ready.INSTANCE, PlayerState.Released.INSTANCE)
        );
    }

    public ReleasedOnPlayStarted(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
