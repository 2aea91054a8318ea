/*
 * Checks that GlobalLifecycleManager gives each activity created after it starts an
 * ActivityHandler whose state machine follows that activity's lifecycle. It also checks that
 * PopStateMachine records a started request. The manager keys handlers by activity in getManagers
 * and drops an activity's entry once it is destroyed.
 */
package app.popup.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GlobalLifecycleManagerTest {

    @Test
    public void eachActivityCreatedAfterStartFollowsItsLifecycleWithNothingToShow() {
        // This activity is created before the manager exists, so it must never get a handler.
        ActivityController<FragmentActivity> before = Robolectric.buildActivity(FragmentActivity.class).create();
        // As LoginInitAction does at start.
        GlobalLifecycleManager.instance = null;
        // Clearing the instance first makes getInstance build a new manager bound to the
        // application, starting with no activities.
        GlobalLifecycleManager manager = GlobalLifecycleManager.Companion
                .getInstance((Application) RuntimeEnvironment.getApplication());

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class)
                .create().start().resume();
        ActivityHandler handler = manager.getManagers().get(controller.get());
        // With no request started, a resumed activity puts its machine in Playing, and pausing it
        // moves the machine to Idle.
        assertEquals(StateMachine.State.Playing.INSTANCE, handler.stateMachine.machine.getState());

        controller.pause();
        assertEquals(StateMachine.State.Idle.INSTANCE, handler.stateMachine.machine.getState());

        assertFalse(manager.getManagers().containsKey(before.get()));
        controller.stop().destroy();
        // Destroying the activity removes its entry from the map.
        assertFalse(manager.getManagers().containsKey(controller.get()));
    }

    @Test
    public void aStartedRequestBecomesTheOneBeingChecked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        PopStateMachine machine = new PopStateMachine(new StateContext(activity));
        Request request = new Request();

        machine.onRequestStart(request);

        // onRequestStart stores the very same request object as currentRequest.
        assertSame(request, machine.currentRequest);
    }
}
