/*
 * Route table for the Stopped state, bound to PlayerState.Stopped in VideoLoadStateMachine. There
 * are three routes: Ready goes to Loading, Finished goes to Released, and Stalled goes to Initial.
 * Each event class is registered once, and every handler receives this same scope so its
 * transition is built for Stopped.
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

public final class CompletedStateRoutes extends Lambda implements Function1 {
    public static final CompletedStateRoutes INSTANCE = new CompletedStateRoutes();

    public final void configure(@NotNull StateMachineBuilder<PlayerState, PlayerEvent, SideEffect>.StateBuilderScope<PlayerState.Stopped> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The single local variable is reused for each registration, and each on call pairs a type
        // key for an event class with a fresh handler.
        Function2 onStarted = new CompletedOnPrepareDone(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Ready.class), onStarted);
        onStarted = new CompletedOnPlayStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Finished.class), onStarted);
        onStarted = new CompletedOnError(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Stalled.class), onStarted);
    }

    @Override
    public Object invoke(Object o) {
        // The cast requires a StateBuilderScope. Unit is returned because Function1 must return a
        // value.
        configure((StateMachineBuilder.StateBuilderScope) o);
        return Unit.INSTANCE;
    }

    public CompletedStateRoutes() {
        super(1);
    }
}
