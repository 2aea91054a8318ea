/*
 * Moves the machine from the Stopped state to Initial on a PlayerEvent.Stalled.
 * CompletedStateRoutes registers it, and the returned transition carries a SideEffect naming both
 * states for the listener.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompletedOnError extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Stopped, PlayerEvent.Stalled, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Scope of the Stopped state builder, passed in by CompletedStateRoutes. invoke calls
     * transitionTo on it.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Stopped receiver, @NotNull PlayerEvent.Stalled it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Old value Stopped and new value Initial. TransitionLogger prints both class names and
        // then notifies the listener with them.
        return this.scope.transitionTo(receiver, PlayerState.Initial.INSTANCE, new SideEffect(PlayerState.Stopped.INSTANCE, PlayerState.Initial.INSTANCE)
        );
    }

    public CompletedOnError(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
