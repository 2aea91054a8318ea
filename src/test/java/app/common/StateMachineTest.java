/*
 * Builds StateMachine instances from Java through the Kotlin builder, so every lambda returns
 * Unit.INSTANCE. The first machine matches any String state and any Integer event, moves to the
 * state followed by the event, and reports each transition to its onTransition listener. A machine
 * with no states answers any event with Transition.Invalid and keeps its state.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.common.statemachine.StateMachine;
import app.common.statemachine.StateMachine.StateMachineBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateMachineTest {

    @Test
    public void routedEventMovesStateAndUnroutedOneIsInvalid() {
        List<StateMachine.Transition<String, Integer, String>> seen = new ArrayList<>();
        StateMachine<String, Integer, String> machine = StateMachineBuilder.<String, Integer, String>build(b -> {
            b.setInitialState("idle");
            b.state(StateMachine.Matcher.TypeKeys.of(String.class), scope -> {
                scope.on(StateMachine.Matcher.TypeKeys.of(Integer.class),
                        (state, event) -> scope.transitionTo(state, state + event, "moved"));
                return Unit.INSTANCE;
            });
            b.onTransition(t -> {
                seen.add(t);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });

        machine.send(1);
        assertEquals("idle1", machine.getState());
        // The first transition heard is an entry transition whose effect is the one given to
        // transitionTo.
        assertEquals("moved", ((StateMachine.Transition.TransitionEntry<String, Integer, String>) seen.get(0)).getEffect());

        StateMachine<String, Integer, String> empty = StateMachineBuilder.<String, Integer, String>build(b -> {
            b.setInitialState("idle");
            return Unit.INSTANCE;
        });
        // With no state routes, send returns Invalid and the state stays "idle".
        assertTrue(empty.send(1) instanceof StateMachine.Transition.Invalid);
        assertEquals("idle", empty.getState());
    }
}
