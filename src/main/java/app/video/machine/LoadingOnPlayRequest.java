/*
 * Moves the machine from the Resolved state to Buffering when a PlayerEvent.ResolutionMissing
 * arrives. LoadingStateRoutes registers it next to the ResolutionFound route, so the two
 * resolution outcomes lead to different states.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingOnPlayRequest extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Resolved, PlayerEvent.ResolutionMissing, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Scope of the Resolved state builder. invoke delegates to its transitionTo.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Resolved receiver, @NotNull PlayerEvent.ResolutionMissing it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Old value Resolved and new value Buffering. The sibling ResolutionFound handler goes to
        // Paused instead.
        return this.scope.transitionTo(receiver, PlayerState.Buffering.INSTANCE, new SideEffect(PlayerState.Resolved.INSTANCE, PlayerState.Buffering.INSTANCE)
        );
    }

    public LoadingOnPlayRequest(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
