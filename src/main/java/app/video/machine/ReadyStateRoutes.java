/*
 * Route table for the Paused state, bound to PlayerState.Paused in VideoLoadStateMachine. There
 * are five routes: Timeout goes to the Ready state, Error goes to Failed, Finished goes to
 * Released, Stalled goes to Initial, and Started goes to Stopped. Paused is entered from Resolved
 * when a ResolutionFound event arrives. The mapping matches the Buffering table, so a change to
 * one usually needs checking against the other.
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

public final class ReadyStateRoutes extends Lambda implements Function1 {
    public static final ReadyStateRoutes INSTANCE = new ReadyStateRoutes();

    public final void configure(@NotNull StateMachineBuilder<PlayerState, PlayerEvent, SideEffect>.StateBuilderScope<PlayerState.Paused> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // One scope is shared by all five handlers so their transitions start from Paused. The
        // local variable is reassigned before each on call, and no event class repeats.
        Function2 onStarted = new ReadyOnLoadStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Timeout.class), onStarted);
        onStarted = new ReadyOnBufferStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Error.class), onStarted);
        onStarted = new ReadyOnPlayStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Finished.class), onStarted);
        onStarted = new ReadyOnError(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Stalled.class), onStarted);
        onStarted = new ReadyOnSeekRequest(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Started.class), onStarted);
    }

    @Override
    public Object invoke(Object o) {
        // Untyped entry point for the builder. The cast requires a StateBuilderScope, and Unit
        // satisfies Function1's return type.
        configure((StateMachineBuilder.StateBuilderScope) o);
        return Unit.INSTANCE;
    }

    public ReadyStateRoutes() {
        super(1);
    }
}
