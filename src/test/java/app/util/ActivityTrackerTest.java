/*
 * Checks that ActivityTracker follows activity lifecycles. Created activities are appended with
 * the newest on top, and a finishing top activity is passed over when asking for the top alive
 * one. Destroyed activities leave the list. Counts are taken relative to the size at the start,
 * because the tracker is static and may already hold activities.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Application registers ActivityTracker's callbacks at start (InitLifecycleCallbackTask). */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Test
    public void keepsTheActivitiesInCreationOrderWithTheLastOnTop() {
        int before = ActivityTracker.getActivities().length;

        // setup() drives the activity through create, start and resume, so the tracker sees it as
        // on top and the app as in the foreground.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(first.get(), ActivityTracker.getTopActivity());
        assertFalse(ActivityTracker.isInBackground());

        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(second.get(), ActivityTracker.getTopActivity());
        assertEquals(before + 2, ActivityTracker.getActivities().length);

        // A finishing activity on top is skipped for the top alive one.
        second.get().finish();
        assertEquals(first.get(), ActivityTracker.getTopAliveActivity());

        // Destroying both activities must remove them and bring the count back to where it
        // started.
        second.pause().stop().destroy();
        first.pause().stop().destroy();
        assertEquals(before, ActivityTracker.getActivities().length);
    }
}
