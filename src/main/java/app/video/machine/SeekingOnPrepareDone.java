/*
 * Moves the machine from the Completed state to Playing when a PlayerEvent.Ready arrives.
 * SeekingStateRoutes registers it, and it is the only way out of Completed in these tables.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeekingOnPrepareDone extends Lambda<StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>>
        implements Function2<PlayerState.Completed, PlayerEvent.Ready, StateMachine.Graph.Node.Transition2<? extends PlayerState, ? extends SideEffect>> {
    /**
     * Builder scope of the Completed state, passed in by SeekingStateRoutes.configure.
     */
    public final StateMachineBuilder.StateBuilderScope scope;

    @Override
    @NotNull
    public final StateMachine.Graph.Node.Transition2<PlayerState, SideEffect> invoke(@NotNull PlayerState.Completed receiver, @NotNull PlayerEvent.Ready it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Old value Completed and new value Playing. From Playing, an Error event leads back to
        // Completed through ErrorOnBufferStarted.
        return this.scope.transitionTo(receiver, PlayerState.Playing.INSTANCE, new SideEffect(PlayerState.Completed.INSTANCE, PlayerState.Playing.INSTANCE)
        );
    }

    public SeekingOnPrepareDone(StateMachineBuilder.StateBuilderScope scope) {
        super(2);
        this.scope = scope;
    }
}
