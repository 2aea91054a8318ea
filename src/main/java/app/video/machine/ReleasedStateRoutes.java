/*
 * Route table for the Ready state, bound to PlayerState.Ready in VideoLoadStateMachine. There are
 * three routes: Stalled goes to Initial, a Ready event goes to Loading, and Finished goes to
 * Released. The Ready state is entered on a Timeout event from Paused or Buffering.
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

public final class ReleasedStateRoutes extends Lambda implements Function1 {
    public static final ReleasedStateRoutes INSTANCE = new ReleasedStateRoutes();

    public final void configure(@NotNull StateMachineBuilder<PlayerState, PlayerEvent, SideEffect>.StateBuilderScope<PlayerState.Ready> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // All three handlers share this scope. The local variable is reassigned before each
        // registration.
        Function2 onStarted = new ReleasedOnError(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Stalled.class), onStarted);
        onStarted = new ReleasedOnPrepareDone(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Ready.class), onStarted);
        onStarted = new ReleasedOnPlayStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Finished.class), onStarted);
    }

    @Override
    public Object invoke(Object o) {
        // The cast requires a StateBuilderScope. Unit is returned because Function1 must return a
        // value.
        configure((StateMachineBuilder.StateBuilderScope) o);
        return Unit.INSTANCE;
    }

    public ReleasedStateRoutes() {
        super(1);
    }
}
