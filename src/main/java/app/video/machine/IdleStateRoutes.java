/*
 * Route table for the Initial state, the start state set by MachineConfigurator. Ready leads to
 * Loading and Finished leads to Released. Stalled has no route in this table, unlike most other
 * states.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdleStateRoutes extends Lambda implements Function1 {
    public static final IdleStateRoutes INSTANCE = new IdleStateRoutes();

    public final void configure(@NotNull StateMachineBuilder<PlayerState, PlayerEvent, SideEffect>.StateBuilderScope<PlayerState.Initial> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The same scope goes to both handlers, and the local variable is reassigned between the
        // two on calls.
        Function2 onStarted = new IdleOnPrepareDone(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Ready.class), onStarted);
        onStarted = new IdleOnPlayStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Finished.class), onStarted);
    }

    @Override
    public Object invoke(Object o) {
        // The builder calls this untyped entry point, and the cast requires a StateBuilderScope.
        configure((StateMachineBuilder.StateBuilderScope) o);
        return Unit.INSTANCE;
    }

    public IdleStateRoutes() {
        super(1);
    }
}
