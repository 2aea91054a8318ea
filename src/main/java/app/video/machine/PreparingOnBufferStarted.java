/*
 * Moves the machine from the Loading state to Failed when a PlayerEvent.Error arrives.
 * PreparingStateRoutes registers it, and the returned transition's SideEffect reports Loading to
 * Failed to the listener.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreparingOnBufferStarted extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Loading, PlayerEvent.Error, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Builder scope of the Loading state, passed in by PreparingStateRoutes.configure.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Loading receiver, @NotNull PlayerEvent.Error it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Old value Loading and new value Failed. TransitionLogger forwards this pair to
        // onStateChanged.
        return this.scope.transitionTo(receiver, PlayerState.Failed.INSTANCE, new SideEffect(PlayerState.Loading.INSTANCE, PlayerState.Failed.INSTANCE)
        );
    }

    public PreparingOnBufferStarted(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
