/*
 * Moves the machine from the Resolved state to Paused when a PlayerEvent.ResolutionFound arrives.
 * LoadingStateRoutes registers it, and the returned transition carries a SideEffect for the
 * listener.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingOnPrepareRequest extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Resolved, PlayerEvent.ResolutionFound, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Scope of the Resolved state builder, passed in by LoadingStateRoutes.configure.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Resolved receiver, @NotNull PlayerEvent.ResolutionFound it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Old value Resolved and new value Paused. A ResolutionMissing event from the same state
        // goes to Buffering through LoadingOnPlayRequest instead.
        return this.scope.transitionTo(receiver, PlayerState.Paused.INSTANCE, new SideEffect(PlayerState.Resolved.INSTANCE, PlayerState.Paused.INSTANCE)
        );
    }

    public LoadingOnPrepareRequest(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
