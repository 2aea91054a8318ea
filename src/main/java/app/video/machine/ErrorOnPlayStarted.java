/*
 * Moves the machine from the Playing state to Released when a PlayerEvent.Finished arrives.
 * ErrorStateRoutes registers it for the Finished event class, and the returned transition records
 * both states in a SideEffect.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorOnPlayStarted extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Playing, PlayerEvent.Finished, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Scope of the Playing state builder. invoke delegates to its transitionTo.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Playing receiver, @NotNull PlayerEvent.Finished it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The SideEffect pairs Playing with Released. Released then reacts only to Stalled and
        // Error, through BufferingStateRoutes.
        return this.scope.transitionTo(receiver, PlayerState.Released.INSTANCE, new SideEffect(PlayerState.Playing.INSTANCE, PlayerState.Released.INSTANCE)
        );
    }

    public ErrorOnPlayStarted(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
