/*
 * Moves the machine from the Failed state to Loading when a PlayerEvent.Ready arrives.
 * PlayingStateRoutes registers it, and the SideEffect lets the listener see the change from Failed
 * to Loading.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayingOnPrepareDone extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Failed, PlayerEvent.Ready, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Scope of the Failed state builder. invoke delegates to its transitionTo.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Failed receiver, @NotNull PlayerEvent.Ready it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The SideEffect pairs Failed with Loading, the same target a Ready event reaches from
        // Initial, Stopped and the Ready state.
        return this.scope.transitionTo(receiver, PlayerState.Loading.INSTANCE, new SideEffect(PlayerState.Failed.INSTANCE, PlayerState.Loading.INSTANCE)
        );
    }

    public PlayingOnPrepareDone(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
