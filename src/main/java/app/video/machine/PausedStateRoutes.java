/*
 * Route table for the Buffering state, bound to PlayerState.Buffering in VideoLoadStateMachine.
 * There are five routes: Timeout goes to Ready, Finished goes to Released, Error goes to Failed,
 * Stalled goes to Initial, and Started goes to Stopped. Buffering is entered from Resolved when a
 * ResolutionMissing event arrives. ReadyStateRoutes uses the same event-to-target mapping for the
 * Paused state.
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

public final class PausedStateRoutes extends Lambda implements Function1 {
    public static final PausedStateRoutes INSTANCE = new PausedStateRoutes();

    public final void configure(@NotNull StateMachineBuilder<PlayerState, PlayerEvent, SideEffect>.StateBuilderScope<PlayerState.Buffering> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // All five handlers are built with this one scope so their transitions start from
        // Buffering. The local variable is reassigned before each registration, and no event class
        // is registered twice.
        Function2 onStarted = new PausedOnLoadStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Timeout.class), onStarted);
        onStarted = new PausedOnPlayStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Finished.class), onStarted);
        onStarted = new PausedOnBufferStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Error.class), onStarted);
        onStarted = new PausedOnError(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Stalled.class), onStarted);
        onStarted = new PausedOnSeekRequest(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Started.class), onStarted);
    }

    @Override
    public Object invoke(Object o) {
        // Untyped entry point for the builder. The cast requires a StateBuilderScope, and Unit is
        // returned to satisfy Function1.
        configure((StateMachineBuilder.StateBuilderScope) o);
        return Unit.INSTANCE;
    }

    public PausedStateRoutes() {
        super(1);
    }
}
