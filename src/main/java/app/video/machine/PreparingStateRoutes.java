/*
 * Route table for the Loading state, bound to PlayerState.Loading in VideoLoadStateMachine. There
 * are five routes: Timeout goes to Resolved, Error goes to Failed, Finished goes to Released,
 * Stalled goes to Initial, and Started goes to Stopped. Loading is reached on a Ready event from
 * Initial, Failed, Stopped or the Ready state, so it serves as the common entry point of the flow.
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

public final class PreparingStateRoutes extends Lambda implements Function1 {
    public static final PreparingStateRoutes INSTANCE = new PreparingStateRoutes();

    public final void configure(@NotNull StateMachineBuilder<PlayerState, PlayerEvent, SideEffect>.StateBuilderScope<PlayerState.Loading> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Every handler gets this scope so its transition starts from Loading. The local variable
        // is reassigned before each of the five registrations, and each event class is registered
        // once.
        Function2 onStarted = new PreparingOnLoadStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Timeout.class), onStarted);
        onStarted = new PreparingOnBufferStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Error.class), onStarted);
        onStarted = new PreparingOnPlayStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Finished.class), onStarted);
        onStarted = new PreparingOnError(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Stalled.class), onStarted);
        onStarted = new PreparingOnSeekRequest(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Started.class), onStarted);
    }

    @Override
    public Object invoke(Object o) {
        // The builder calls this untyped entry point. The cast requires a StateBuilderScope, and
        // Unit is returned to satisfy Function1.
        configure((StateMachineBuilder.StateBuilderScope) o);
        return Unit.INSTANCE;
    }

    public PreparingStateRoutes() {
        super(1);
    }
}
