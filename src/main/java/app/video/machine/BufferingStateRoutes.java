/*
 * Route table for the Released state, bound to PlayerState.Released in VideoLoadStateMachine.
 * Stalled leads to Initial through BufferingOnError, and Error leads to Completed through
 * BufferingOnBufferStarted. The builder calls invoke with the state's scope, which is forwarded to
 * configure.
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

public final class BufferingStateRoutes extends Lambda implements Function1 {
    public static final BufferingStateRoutes INSTANCE = new BufferingStateRoutes();

    public final void configure(@NotNull StateMachineBuilder<PlayerState, PlayerEvent, SideEffect>.StateBuilderScope<PlayerState.Released> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The same scope object is given to every handler so that each builds its transition
        // inside this state. The local variable is reassigned before the second registration.
        Function2 onStarted = new BufferingOnError(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Stalled.class), onStarted);
        onStarted = new BufferingOnBufferStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Error.class), onStarted);
    }

    @Override
    public Object invoke(Object o) {
        // The untyped Function1 entry point. The cast throws ClassCastException if anything other
        // than a StateBuilderScope is passed.
        configure((StateMachineBuilder.StateBuilderScope) o);
        return Unit.INSTANCE;
    }

    public BufferingStateRoutes() {
        super(1);
    }
}
