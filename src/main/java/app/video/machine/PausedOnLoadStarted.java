/*
 * Moves the machine from the Buffering state to Ready when a PlayerEvent.Timeout arrives.
 * PausedStateRoutes registers it first, and the returned transition records Buffering to Ready as
 * a SideEffect.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PausedOnLoadStarted extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Buffering, PlayerEvent.Timeout, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Builder scope of the Buffering state, shared by all five Buffering handlers.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Buffering receiver, @NotNull PlayerEvent.Timeout it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The target is the state PlayerState.Ready, not the event PlayerEvent.Ready. The side
        // effect's new value is that state's INSTANCE.
        return this.scope.transitionTo(receiver, PlayerState.Ready.INSTANCE, new SideEffect(PlayerState.Buffering.INSTANCE, PlayerState.Ready.INSTANCE)
        );
    }

    public PausedOnLoadStarted(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
