/*
 * Moves the machine from the Loading state to Released when a PlayerEvent.Finished arrives.
 * PreparingStateRoutes registers it, and the returned transition records the change in a
 * SideEffect for the listener.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreparingOnPlayStarted extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Loading, PlayerEvent.Finished, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Scope of the Loading state builder, passed in by PreparingStateRoutes.configure.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Loading receiver, @NotNull PlayerEvent.Finished it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The SideEffect pairs Loading with Released. TransitionLogger logs both class names
        // before notifying.
        return this.scope.transitionTo(receiver, PlayerState.Released.INSTANCE, new SideEffect(PlayerState.Loading.INSTANCE, PlayerState.Released.INSTANCE)
        );
    }

    public PreparingOnPlayStarted(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
