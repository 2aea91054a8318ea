/*
 * Route table for the Playing state, bound to PlayerState.Playing in VideoLoadStateMachine. Error
 * leads to Completed and Finished leads to Released. The builder passes the Playing scope to
 * invoke, which forwards it to configure.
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

public final class ErrorStateRoutes extends Lambda implements Function1 {
    public static final ErrorStateRoutes INSTANCE = new ErrorStateRoutes();

    public final void configure(@NotNull StateMachineBuilder<PlayerState, PlayerEvent, SideEffect>.StateBuilderScope<PlayerState.Playing> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Both handlers share this scope. The local variable is reassigned before the second
        // registration.
        Function2 onStarted = new ErrorOnBufferStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Error.class), onStarted);
        onStarted = new ErrorOnPlayStarted(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Finished.class), onStarted);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException if the builder passes anything other than a
        // StateBuilderScope.
        configure((StateMachineBuilder.StateBuilderScope) o);
        return Unit.INSTANCE;
    }

    public ErrorStateRoutes() {
        super(1);
    }
}
