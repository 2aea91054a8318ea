package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import org.jetbrains.annotations.NotNull;
import p.Unit;
import p.h0.c.Function1;
import p.h0.c.Function2;
import p.h0.d.Intrinsics;
import p.h0.d.Lambda;

/**
 * Routes for PlayerState.Completed, as paired in MachineConfigurator. Its one route takes Ready to
 * Playing.
 */
public final class SeekingStateRoutes extends Lambda implements Function1 {
    public static final SeekingStateRoutes INSTANCE = new SeekingStateRoutes();

    public final void configure(@NotNull StateMachineBuilder<PlayerState, PlayerEvent, SideEffect>.StateBuilderScope<PlayerState.Completed> receiver) {
        Intrinsics.c(receiver, "$receiver");
        // Completed has no Stalled binding, so it has no direct step back to Initial.
        Function2 onStarted = new SeekingOnPrepareDone(receiver);
        receiver.on(StateMachine.Matcher.TypeKeys.of(PlayerEvent.Ready.class), onStarted);
    }

    @Override
    public Object invoke(Object o) {
        configure((StateMachineBuilder.StateBuilderScope) o);
        return Unit.INSTANCE;
    }

    public SeekingStateRoutes() {
        super(1);
    }
}
