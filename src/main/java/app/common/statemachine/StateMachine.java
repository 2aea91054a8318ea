/*
 * Runs a finite state machine whose states and events are matched by class.
 * StateMachineBuilder.build runs a setup function that records an initial state, a route table per
 * state matcher and transition listeners, then freezes copies of them into a Graph. On each send
 * the machine scans the state definitions in insertion order, takes the first event route that
 * matches, and asks its function for the next state and side effect. The state is read and swapped
 * under the machine's lock, while listeners run after the lock is released.
 */
package app.common.statemachine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A finite state machine over STATE, EVENT and SIDE_EFFECT, built with StateMachineBuilder.build.
 * send looks up the definition of the current state and the route of the event; a found route moves
 * the machine to the state it returns. Every send, valid or not, is passed to the onTransition
 * listeners.
 */
public final class StateMachine<STATE, EVENT, SIDE_EFFECT> {

    private final Graph<STATE, EVENT, SIDE_EFFECT> graph;
    /**
     * Read and written only while holding the machine's monitor, in getState and in the
     * synchronized block of send.
     */
    private STATE state;

    private StateMachine(Graph<STATE, EVENT, SIDE_EFFECT> graph) {
        this.graph = graph;
        // Every new machine starts at the graph's initial state.
        this.state = graph.initialState;
    }

    @NotNull
    public synchronized STATE getState() {
        return state;
    }

    @NotNull
    public Transition<STATE, EVENT, SIDE_EFFECT> send(@NotNull EVENT event) {
        Transition<STATE, EVENT, SIDE_EFFECT> transition;
        // Lookup and state change form one locked step, so two concurrent sends never both route
        // from the same old state.
        synchronized (this) {
            transition = getTransition(state, event);
            // An Invalid result leaves the state as it was.
            if (transition instanceof Transition.TransitionEntry) {
                state = ((Transition.TransitionEntry<STATE, EVENT, SIDE_EFFECT>) transition).getToState();
            }
        }
        // Listeners run outside the lock, in registration order, and receive Invalid results as
        // well as moves, so a listener can log rejected events.
        for (Function1<Transition<STATE, EVENT, SIDE_EFFECT>, Unit> listener : graph.onTransitionListeners) {
            listener.invoke(transition);
        }
        return transition;
    }

    @SuppressWarnings("unchecked")
    private Transition<STATE, EVENT, SIDE_EFFECT> getTransition(STATE fromState, EVENT event) {
        // Definitions are tried in the order the builder added them. A state that fits a
        // definition without a matching event route falls through to later definitions. For
        // example, with state(Base) declared before state(Idle) and Idle extending Base, an Idle
        // machine first tries Base's routes and reaches Idle's only when none of Base's matched.
        for (Map.Entry<Matcher<STATE, ? extends STATE>, Graph.Node<STATE, EVENT, SIDE_EFFECT>> definition
                : graph.stateDefinitions.entrySet()) {
            if (!definition.getKey().matches(fromState)) {
                continue;
            }
            for (Map.Entry<Matcher<EVENT, ? extends EVENT>, Function2> route
                    : definition.getValue().transitions.entrySet()) {
                if (route.getKey().matches(event)) {
                    // The unchecked cast holds because on() only stores functions returning
                    // Transition2; the function gets the current state and the event as its S and
                    // E.
                    Graph.Node.Transition2<STATE, SIDE_EFFECT> to =
                            (Graph.Node.Transition2<STATE, SIDE_EFFECT>) route.getValue().invoke(fromState, event);
                    // The side effect is passed on so listeners can act on it; it may be null.
                    return new Transition.TransitionEntry<>(fromState, event, to.getToState(), to.getSideEffect());
                }
            }
        }
        // Reached when no state definition fits or none of the fitting ones has a route for this
        // event.
        return new Transition.Invalid<>(fromState, event);
    }

    /** The states, their routes and the listeners that a StateMachineBuilder collected. */
    public static final class Graph<STATE, EVENT, SIDE_EFFECT> {
        final STATE initialState;
        /**
         * Keyed by matcher instance, and Matcher has no equals, so two matchers made for the same
         * class count as two separate definitions.
         */
        final Map<Matcher<STATE, ? extends STATE>, Node<STATE, EVENT, SIDE_EFFECT>> stateDefinitions;
        final List<Function1<Transition<STATE, EVENT, SIDE_EFFECT>, Unit>> onTransitionListeners;

        Graph(STATE initialState, Map<Matcher<STATE, ? extends STATE>, Node<STATE, EVENT, SIDE_EFFECT>> stateDefinitions,
              List<Function1<Transition<STATE, EVENT, SIDE_EFFECT>, Unit>> onTransitionListeners) {
            this.initialState = initialState;
            this.stateDefinitions = stateDefinitions;
            this.onTransitionListeners = onTransitionListeners;
        }

        /** The routes of one state: event matcher to the function that picks the next state. */
        public static final class Node<STATE, EVENT, SIDE_EFFECT> {
            /**
             * Insertion order is kept, so among several matching event routes the first one added
             * wins.
             */
            final Map<Matcher<EVENT, ? extends EVENT>, Function2> transitions = new LinkedHashMap<>();

            /** The target state of a route and the side effect it reports. */
            public static final class Transition2<STATE, SIDE_EFFECT> {
                private final STATE toState;
                private final SIDE_EFFECT sideEffect;

                public Transition2(STATE toState, @Nullable SIDE_EFFECT sideEffect) {
                    this.toState = toState;
                    this.sideEffect = sideEffect;
                }

                public STATE getToState() {
                    return toState;
                }

                @Nullable
                public SIDE_EFFECT getSideEffect() {
                    return sideEffect;
                }
            }
        }
    }

    /** Matches values of one class (and its subclasses). */
    public static final class Matcher<T, R extends T> {
        private final Class<R> clazz;

        private Matcher(Class<R> clazz) {
            this.clazz = clazz;
        }

        public boolean matches(@NotNull T value) {
            // A subclass instance also matches, and isInstance gives false for null, so a null
            // value matches nothing.
            return clazz.isInstance(value);
        }

        public static final class TypeKeys {
            private TypeKeys() {
            }

            @NotNull
            public static <T, R extends T> Matcher<T, R> of(@NotNull Class<R> clazz) {
                return new Matcher<>(clazz);
            }
        }
    }

    /** What one send did: TransitionEntry when a route moved the machine, Invalid when none matched. */
    public abstract static class Transition<STATE, EVENT, SIDE_EFFECT> {
        private final STATE fromState;
        private final EVENT event;

        Transition(STATE fromState, EVENT event) {
            this.fromState = fromState;
            this.event = event;
        }

        public STATE getFromState() {
            return fromState;
        }

        public EVENT getEvent() {
            return event;
        }

        public static final class TransitionEntry<STATE, EVENT, SIDE_EFFECT> extends Transition<STATE, EVENT, SIDE_EFFECT> {
            private final STATE toState;
            private final SIDE_EFFECT effect;

            TransitionEntry(STATE fromState, EVENT event, STATE toState, @Nullable SIDE_EFFECT effect) {
                super(fromState, event);
                this.toState = toState;
                this.effect = effect;
            }

            public STATE getToState() {
                return toState;
            }

            @Nullable
            public SIDE_EFFECT getEffect() {
                return effect;
            }
        }

        public static final class Invalid<STATE, EVENT, SIDE_EFFECT> extends Transition<STATE, EVENT, SIDE_EFFECT> {
            Invalid(STATE fromState, EVENT event) {
                super(fromState, event);
            }
        }
    }

    /** Collects the initial state, the state definitions and the listeners, then builds the machine. */
    public static final class StateMachineBuilder<STATE, EVENT, SIDE_EFFECT> {
        private STATE initialState;
        private final Map<Matcher<STATE, ? extends STATE>, Graph.Node<STATE, EVENT, SIDE_EFFECT>> stateDefinitions =
                new LinkedHashMap<>();
        private final List<Function1<Transition<STATE, EVENT, SIDE_EFFECT>, Unit>> onTransitionListeners =
                new ArrayList<>();

        @NotNull
        public static <STATE, EVENT, SIDE_EFFECT> StateMachine<STATE, EVENT, SIDE_EFFECT> build(
                @NotNull Function1<? super StateMachineBuilder<STATE, EVENT, SIDE_EFFECT>, Unit> init) {
            StateMachineBuilder<STATE, EVENT, SIDE_EFFECT> builder = new StateMachineBuilder<>();
            init.invoke(builder);
            // The check runs after the whole setup function, so setInitialState may be called
            // anywhere inside it; leaving it out fails the build, not the first send.
            if (builder.initialState == null) {
                throw new IllegalArgumentException("initial state can not be null");
            }
            // The map and list are copied, so later changes through a kept builder do not reach
            // the machine; the Node objects are shared.
            return new StateMachine<>(new Graph<>(builder.initialState, new LinkedHashMap<>(builder.stateDefinitions),
                    new ArrayList<>(builder.onTransitionListeners)));
        }

        public void setInitialState(@NotNull STATE initialState) {
            this.initialState = initialState;
        }

        public <S extends STATE> void state(@NotNull Matcher<STATE, S> stateMatcher,
                                            @NotNull Function1<? super StateBuilderScope<S>, Unit> init) {
            StateBuilderScope<S> scope = new StateBuilderScope<>();
            init.invoke(scope);
            // The setup function runs at once, so routes must be declared inside it; calling
            // state() again with the same matcher instance replaces the earlier node.
            stateDefinitions.put(stateMatcher, scope.node);
        }

        public void onTransition(@NotNull Function1<Transition<STATE, EVENT, SIDE_EFFECT>, Unit> listener) {
            onTransitionListeners.add(listener);
        }

        /** The routes of one state S, given with on(event matcher, route). */
        public final class StateBuilderScope<S extends STATE> {
            final Graph.Node<STATE, EVENT, SIDE_EFFECT> node = new Graph.Node<>();

            public <E extends EVENT> void on(@NotNull Matcher<EVENT, E> eventMatcher,
                                             @NotNull Function2<? super S, ? super E, ? extends Graph.Node.Transition2<STATE, SIDE_EFFECT>> createTransitionTo) {
                // Calling on() again with the same matcher instance replaces the earlier route for
                // it.
                node.transitions.put(eventMatcher, createTransitionTo);
            }

            @NotNull
            public Graph.Node.Transition2<STATE, SIDE_EFFECT> transitionTo(@NotNull S receiver, @NotNull STATE state,
                                                                          @Nullable SIDE_EFFECT sideEffect) {
                // Only builds the Transition2 value; the machine's state changes when send applies
                // it, not here.
                return new Graph.Node.Transition2<>(state, sideEffect);
            }
        }
    }
}
