/*
 * Route table for the Resolved state, bound to PlayerState.Resolved in VideoLoadStateMachine.
 * There are four routes: ResolutionFound goes to Paused, ResolutionMissing goes to Buffering,
 * Stalled goes to Initial, and Finished goes to Released. The state is reached from Loading on a
 * Timeout event.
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

public final class LoadingStateRoutes extends Lambda implements Function1 {
    public static final LoadingStateRoutes INSTANCE = new LoadingStateRoutes();

    public final void configure(@NotNull StateMachineBuilder<PlayerState, PlayerEvent, SideEffect>.StateBuilderScope<PlayerState.Resolved> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Each of the four handlers receives this same scope, so every transition it builds starts
        // from Resolved. The local variable is reassigned before each on call.
        Function2 onStarted = new LoadingOnPrepareRequest(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.ResolutionFound.class), onStarted);
        onStarted = new LoadingOnPlayRequest(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.ResolutionMissing.class), onStarted);
        onStarted = new LoadingOnError(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Stalled.class), onStarted);
        onStarted = new LoadingOnPlayStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Finished.class), onStarted);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException if anything other than a StateBuilderScope is passed.
        // Unit satisfies Function1's return type.
        configure((StateMachineBuilder.StateBuilderScope) o);
        return Unit.INSTANCE;
    }

    public LoadingStateRoutes() {
        super(1);
    }
}
