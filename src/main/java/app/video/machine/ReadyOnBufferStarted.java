/*
 * Moves the machine from the Paused state to Failed when a PlayerEvent.Error arrives.
 * ReadyStateRoutes registers it, and the returned transition's SideEffect reports the change to
 * the listener.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReadyOnBufferStarted extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Paused, PlayerEvent.Error, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Builder scope of the Paused state, passed in by ReadyStateRoutes.configure.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Paused receiver, @NotNull PlayerEvent.Error it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Old value Paused and new value Failed. This is the same target that Error reaches from
        // Buffering and Loading.
        return this.scope.transitionTo(receiver, PlayerState.Failed.INSTANCE, new SideEffect(PlayerState.Paused.INSTANCE, PlayerState.Failed.INSTANCE)
        );
    }

    public ReadyOnBufferStarted(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
