/*
 * Route table for the Failed state, bound to PlayerState.Failed in VideoLoadStateMachine. Stalled
 * returns the machine to Initial and Ready moves it to Loading. Failed is entered from Loading,
 * Paused or Buffering on an Error event.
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

public final class PlayingStateRoutes extends Lambda implements Function1 {
    public static final PlayingStateRoutes INSTANCE = new PlayingStateRoutes();

    public final void configure(@NotNull StateMachineBuilder<PlayerState, PlayerEvent, SideEffect>.StateBuilderScope<PlayerState.Failed> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Both handlers share this scope. The local variable is reassigned before the second on
        // call.
        Function2 onStarted = new PlayingOnError(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Stalled.class), onStarted);
        onStarted = new PlayingOnPrepareDone(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Ready.class), onStarted);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException unless the builder passes a StateBuilderScope.
        configure((StateMachineBuilder.StateBuilderScope) o);
        return Unit.INSTANCE;
    }

    public PlayingStateRoutes() {
        super(1);
    }
}
