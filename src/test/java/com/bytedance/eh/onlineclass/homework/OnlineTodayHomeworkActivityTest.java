/*
 * Checks that the today's-homework route starts OnlineTodayHomeworkActivity and that the screen
 * builds its homework list. The test opens the route and takes the intent Robolectric recorded. It
 * then builds the activity from that intent, runs pending main-looper work, and inspects the
 * list's layout manager and adapter.
 */
package com.bytedance.eh.onlineclass.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.Router;

/** Today's homework opens from its route; the list lays its cards out three to a row, with the footer below. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTodayHomeworkActivityTest {

    @Test
    public void theRouteOpensTodaysHomework() {
        Application app = RuntimeEnvironment.getApplication();
        // open() returning true only shows that the router handled the route; the recorded intent
        // checked next shows which activity it targets.
        assertTrue(Router.build(app, "//onlineclass/today_homework").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlineTodayHomeworkActivity.class.getName(), started.getComponent().getClassName());

        OnlineTodayHomeworkActivity screen = Robolectric.buildActivity(OnlineTodayHomeworkActivity.class, started).setup().get();
        // Work posted during setup runs here, so the list's adapter and footer are in place before
        // the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        RecyclerView list = screen.findViewById(R.id.rv_homework_list);
        // The cast expects a GridLayoutManager; any other manager fails with ClassCastException
        // instead of an assertion message.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertTrue(list.getAdapter() instanceof TodayHomeworkAdapter);
        assertEquals(1, ((TodayHomeworkAdapter) list.getAdapter()).getFooterLayoutCount());
    }
}
