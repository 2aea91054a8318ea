/*
 * Route table for the Completed state, bound to PlayerState.Completed in VideoLoadStateMachine. It
 * has a single route: a Ready event moves the machine to Playing. Completed is entered on an Error
 * event from Released or Playing.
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

public final class SeekingStateRoutes extends Lambda implements Function1 {
    public static final SeekingStateRoutes INSTANCE = new SeekingStateRoutes();

    public final void configure(@NotNull StateMachineBuilder<PlayerState, PlayerEvent, SideEffect>.StateBuilderScope<PlayerState.Completed> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // There is only one registration, so the local variable is never reassigned here.
        Function2 onStarted = new SeekingOnPrepareDone(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Ready.class), onStarted);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException unless a StateBuilderScope is passed.
        configure((StateMachineBuilder.StateBuilderScope) o);
        return Unit.INSTANCE;
    }

    public SeekingStateRoutes() {
        super(1);
    }
}
