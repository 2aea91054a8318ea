package app.popup.state;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * The pop-up state of one activity, which PopStateMachine drives with the activity's lifecycle:
 * Play (resumed) shows the next request of the StateContext, if any; Stop (paused) keeps a shown
 * request in Stopped; Pause (one second after a stop) hides it; Finish (the shown request closed
 * by itself) ends it and shows the next one. Built on the StateMachineRunner, by event class.
 */
public final class StateMachine {

    public abstract static class Event {

        public static final class Play extends Event {
            @NotNull
            public static final Play INSTANCE = new Play();
        }

        public static final class Stop extends Event {
            @NotNull
            public static final Stop INSTANCE = new Stop();
        }

        public static final class Pause extends Event {
            @NotNull
            public static final Pause INSTANCE = new Pause();
        }

        public static final class Finish extends Event {
            @NotNull
            public static final Finish INSTANCE = new Finish();
        }
    }

    public abstract static class State {

        // Not resumed, nothing shown.
        public static final class Idle extends State {
            @NotNull
            public static final Idle INSTANCE = new Idle();
        }

        // Resumed, nothing to show.
        public static final class Playing extends State {
            @NotNull
            public static final Playing INSTANCE = new Playing();
        }

        // Resumed, a request is shown.
        public static final class Showing extends State {
            @NotNull
            public static final Showing INSTANCE = new Showing();
        }

        // Paused while a request is shown.
        public static final class Stopped extends State {
            @NotNull
            public static final Stopped INSTANCE = new Stopped();
        }
    }

    public final StateContext stateContext;
    public final StateMachineRunner<State, Event> runner;

    public StateMachine(@NotNull StateContext stateContext) {
        this.stateContext = stateContext;
        this.runner = StateMachineBuilderKt.<State, Event>createStateMachine(builder -> {
            builder.setState(State.Idle.INSTANCE);
            builder.defineState(State.Idle.INSTANCE, state -> {
                state.addTransition(Event.Play.class, this::showNext);
                return Unit.INSTANCE;
            });
            builder.defineState(State.Playing.INSTANCE, state -> {
                state.addTransition(Event.Stop.class, () -> State.Idle.INSTANCE);
                return Unit.INSTANCE;
            });
            builder.defineState(State.Showing.INSTANCE, state -> {
                state.addTransition(Event.Finish.class, () -> {
                    this.stateContext.dismissCurrent();
                    return showNext();
                });
                state.addTransition(Event.Stop.class, () -> State.Stopped.INSTANCE);
                return Unit.INSTANCE;
            });
            builder.defineState(State.Stopped.INSTANCE, state -> {
                state.addTransition(Event.Play.class, () -> State.Showing.INSTANCE);
                state.addTransition(Event.Finish.class, () -> {
                    this.stateContext.dismissCurrent();
                    return State.Idle.INSTANCE;
                });
                state.addTransition(Event.Pause.class, () -> {
                    this.stateContext.dismissCurrent();
                    return State.Idle.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    private State showNext() {
        return this.stateContext.tryShowNext() ? State.Showing.INSTANCE : State.Playing.INSTANCE;
    }

    @NotNull
    public final State getState() {
        return this.runner.getState();
    }

    public final void addListener(@NotNull StateListener<State> listener) {
        this.runner.addListener(listener);
    }

    public final void sendEvent(@NotNull Event event) {
        this.runner.handleEvent(event.getClass());
    }
}
