/*
 * Moves the machine from the Ready state back to Initial when a PlayerEvent.Stalled arrives.
 * ReleasedStateRoutes registers it, and the returned transition's SideEffect reports the change to
 * the listener.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReleasedOnError extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Ready, PlayerEvent.Stalled, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Builder scope of the Ready state, passed in by ReleasedStateRoutes.configure.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Ready receiver, @NotNull PlayerEvent.Stalled it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Old value Ready and new value Initial. Here the state is PlayerState.Ready and the
        // trigger is a Stalled event.
        return this.scope.transitionTo(receiver, PlayerState.Initial.INSTANCE, new SideEffect(PlayerState.Ready.INSTANCE, PlayerState.Initial.INSTANCE)
        );
    }

    public ReleasedOnError(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
