/*
 * Moves the machine from the Paused state to the Ready state when a PlayerEvent.Timeout arrives.
 * ReadyStateRoutes registers it first, and the returned transition records the change as a
 * SideEffect.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReadyOnLoadStarted extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Paused, PlayerEvent.Timeout, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Builder scope of the Paused state, shared by all five Paused handlers.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Paused receiver, @NotNull PlayerEvent.Timeout it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The target is the state PlayerState.Ready, which ReleasedStateRoutes serves. It is not
        // the event PlayerEvent.Ready.
        return this.scope.transitionTo(receiver, PlayerState.Ready.INSTANCE, new SideEffect(PlayerState.Paused.INSTANCE, PlayerState.Ready.INSTANCE)
        );
    }

    public ReadyOnLoadStarted(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
