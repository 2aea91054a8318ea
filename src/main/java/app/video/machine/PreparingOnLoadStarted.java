/*
 * Moves the machine from the Loading state to Resolved when a PlayerEvent.Timeout arrives.
 * PreparingStateRoutes registers it first, and the transition's SideEffect lets the listener see
 * the change.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreparingOnLoadStarted extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Loading, PlayerEvent.Timeout, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Builder scope of the Loading state, shared by all five Loading handlers.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Loading receiver, @NotNull PlayerEvent.Timeout it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Old value Loading and new value Resolved. Resolved then waits for a ResolutionFound,
        // ResolutionMissing, Stalled or Finished event.
        return this.scope.transitionTo(receiver, PlayerState.Resolved.INSTANCE, new SideEffect(PlayerState.Loading.INSTANCE, PlayerState.Resolved.INSTANCE)
        );
    }

    public PreparingOnLoadStarted(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
