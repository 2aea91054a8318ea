/*
 * Moves the machine from the Initial state to Loading when a PlayerEvent.Ready arrives.
 * IdleStateRoutes registers it, and its SideEffect reports Initial to Loading to the listener.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdleOnPrepareDone extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Initial, PlayerEvent.Ready, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Scope of the Initial state builder. transitionTo on it builds the returned transition.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Initial receiver, @NotNull PlayerEvent.Ready it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Worked case: a fresh machine starts in Initial, a Ready event lands here, and the
        // listener receives onStateChanged(Initial.INSTANCE, Loading.INSTANCE).
        return this.scope.transitionTo(receiver, PlayerState.Loading.INSTANCE, new SideEffect(PlayerState.Initial.INSTANCE, PlayerState.Loading.INSTANCE)
        );
    }

    public IdleOnPrepareDone(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
