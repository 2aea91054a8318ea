/*
 * Wraps a lazily built state machine for video loading and tells a StateChangeListener about each
 * state change. dispatch sends PlayerEvent objects in. The first use builds the machine through
 * MachineProvider and MachineConfigurator, which start it in PlayerState.Initial and bind one
 * route table per state class. Each route table maps event classes to handlers that return a
 * transition with a SideEffect holding the old and new state. TransitionLogger unpacks that
 * SideEffect, logs it and calls the listener.
 */
package app.video.machine;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;
import com.bytedance.common.utility.Logger;
import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoLoadStateMachine {

    @NotNull
    public final StateChangeListener getListener() {
        return listener;
    }

    public VideoLoadStateMachine(@NotNull StateChangeListener mListener) {
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        // The listener must be set before anything can dispatch. TransitionLogger reaches it
        // through getListener on every reported transition.
        listener = mListener;
        // No machine is built yet. LazyKt.lazy without a mode uses Kotlin's synchronized
        // initialization, so concurrent first calls still build only one machine.
        machine = LazyKt.lazy(new MachineProvider());
    }

    public final void dispatch(@NotNull PlayerEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only the event's class name is logged, so two events of the same class produce identical
        // log lines.
        Logger.i("xyz-VideoLoadStateMachine", "machine received event " + event.getClass().getCanonicalName());
        // Example: a new machine is in Initial. A PlayerEvent.Ready runs IdleOnPrepareDone, the
        // target is Loading, and the listener gets onStateChanged(Initial.INSTANCE,
        // Loading.INSTANCE).
        getMachine().send(event);
    }

    public final StateMachine<PlayerState, PlayerEvent, SideEffect> createMachine() {
        // Each call builds an independent machine with its own state. Only the one stored in the
        // lazy field receives dispatched events.
        return StateMachineBuilder.build(new MachineConfigurator());
    }

    public final StateMachine<PlayerState, PlayerEvent, SideEffect> getMachine() {
        // The first call triggers MachineProvider. The cast cannot fail because the provider
        // returns createMachine's result.
        return (StateMachine) machine.getValue();
    }

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    @NotNull
    public final StateChangeListener listener;
    public final Lazy machine;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    final class MachineProvider extends Lambda<StateMachine<PlayerState, PlayerEvent, SideEffect>> implements Function0<StateMachine<PlayerState, PlayerEvent, SideEffect>> {

        @Override
        @NotNull
        public final StateMachine<PlayerState, PlayerEvent, SideEffect> invoke() {
            // Resolves to the enclosing instance's createMachine, so the lazy value uses this
            // object's configuration.
            return createMachine();
        }

        MachineProvider() {
            super(0);
        }
    }

    final class MachineConfigurator extends Lambda implements Function1 {

        public final void configure(@NotNull StateMachineBuilder<PlayerState, PlayerEvent, SideEffect> receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");

            // Every machine built here starts in Initial, whose table (IdleStateRoutes) accepts
            // only Ready and Finished events.
            receiver.setInitialState(PlayerState.Initial.INSTANCE);
            // The key class, not the route class's name, decides which state a table serves. For
            // example, PausedStateRoutes serves Buffering and ReadyStateRoutes serves Paused.
            receiver.state(StateMachine.Matcher.TypeKeys.of(PlayerState.Initial.class),
                    IdleStateRoutes.INSTANCE);
            receiver.state(StateMachine.Matcher.TypeKeys.of(PlayerState.Loading.class),
                    PreparingStateRoutes.INSTANCE);
            receiver.state(StateMachine.Matcher.TypeKeys.of(PlayerState.Resolved.class),
                    LoadingStateRoutes.INSTANCE);
            receiver.state(StateMachine.Matcher.TypeKeys.of(PlayerState.Paused.class), ReadyStateRoutes.INSTANCE);
            receiver.state(StateMachine.Matcher.TypeKeys.of(PlayerState.Failed.class),
                    PlayingStateRoutes.INSTANCE);
            receiver.state(StateMachine.Matcher.TypeKeys.of(PlayerState.Buffering.class),
                    PausedStateRoutes.INSTANCE);
            receiver.state(StateMachine.Matcher.TypeKeys.of(PlayerState.Released.class),
                    BufferingStateRoutes.INSTANCE);
            receiver.state(StateMachine.Matcher.TypeKeys.of(PlayerState.Completed.class),
                    SeekingStateRoutes.INSTANCE);
            receiver.state(StateMachine.Matcher.TypeKeys.of(PlayerState.Playing.class),
                    ErrorStateRoutes.INSTANCE);
            receiver.state(StateMachine.Matcher.TypeKeys.of(PlayerState.Ready.class),
                    ReleasedStateRoutes.INSTANCE);
            receiver.state(StateMachine.Matcher.TypeKeys.of(PlayerState.Stopped.class),
                    CompletedStateRoutes.INSTANCE);
            // One transition callback covers the whole machine, not each state separately.
            receiver.onTransition(new TransitionLogger());
        }

        @Override
        public Object invoke(Object o) {
            configure((StateMachineBuilder) o);
            return Unit.INSTANCE;
        }

        MachineConfigurator() {
            super(1);
        }

        // Reports every valid transition that carries a side effect to the listener
        final class TransitionLogger extends Lambda implements Function1 {

            public final void onTransition(@NotNull StateMachine.Transition<? extends PlayerState, ? extends PlayerEvent, SideEffect> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The cast happens only when the transition is a TransitionEntry. Any other
                // Transition kind becomes null and is ignored without logging.
                StateMachine.Transition.TransitionEntry entry = (StateMachine.Transition.TransitionEntry) (!(it instanceof StateMachine.Transition.TransitionEntry) ? null : it);
                if (entry != null) {
                    SideEffect result = (SideEffect) entry.getEffect();
                    // A transition without an effect is neither logged nor reported. Every handler
                    // in this package attaches a new SideEffect.
                    if (result != null) {
                        Logger.i("xyz-VideoLoadStateMachine", "machine transitionn "
                                        + result.getOldValue().getClass().getCanonicalName() + " -> "
                                        + result.getNewValue().getClass().getCanonicalName()
                        );
                        // getListener resolves through the inner-class chain to the enclosing
                        // VideoLoadStateMachine, so this reaches the listener given to its
                        // constructor.
                        getListener().onStateChanged(result.getOldValue(), result.getNewValue());
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                // The builder's untyped callback entry point. The cast requires a
                // StateMachine.Transition.
                onTransition((StateMachine.Transition) o);
                return Unit.INSTANCE;
            }

            TransitionLogger() {
                super(1);
            }
        }
    }
}
