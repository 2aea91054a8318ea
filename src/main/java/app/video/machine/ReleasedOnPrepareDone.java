/*
 * Moves the machine from the Ready state to Loading when a PlayerEvent.Ready arrives.
 * ReleasedStateRoutes registers it, and the returned transition's SideEffect lets the listener see
 * the change.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReleasedOnPrepareDone extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Ready, PlayerEvent.Ready, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Builder scope of the Ready state, passed in by ReleasedStateRoutes.configure.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Ready receiver, @NotNull PlayerEvent.Ready it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The state and the event are both named Ready but are different classes: the receiver is
        // PlayerState.Ready and the event is PlayerEvent.Ready.
        return this.scope.transitionTo(receiver, PlayerState.Loading.INSTANCE, new SideEffect(PlayerState.Ready.INSTANCE, PlayerState.Loading.INSTANCE)
        );
    }

    public ReleasedOnPrepareDone(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
