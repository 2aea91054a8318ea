/*
 * Moves the machine from the Released state back to Initial when a PlayerEvent.Stalled arrives.
 * BufferingStateRoutes registers it under the Stalled event class. The returned Transition2
 * carries a SideEffect, so the move is reported to the listener.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BufferingOnError extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Released, PlayerEvent.Stalled, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Builder scope of the Released state, passed in by BufferingStateRoutes.configure. It is
     * needed because transitionTo is defined on the scope.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Released receiver, @NotNull PlayerEvent.Stalled it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Old value Released and new value Initial. These are the two arguments the listener's
        // onStateChanged later receives.
        return this.scope.transitionTo(receiver, PlayerState.Initial.INSTANCE, new SideEffect(PlayerState.Released.INSTANCE, PlayerState.Initial.INSTANCE)
        );
    }

    public BufferingOnError(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
