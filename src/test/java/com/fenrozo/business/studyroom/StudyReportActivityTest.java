/*
 * Opens the study report from a plain host activity through StudyReportActivity.Companion.start
 * with a built StudyRoomBean, then runs the intent that start launched as the report itself. It
 * checks that the room name and teacher name from the bean reach their text views. With no server
 * to answer, it waits for the view model's load state to leave Loading and expects Failed.
 */
package com.fenrozo.business.studyroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.studyroom.bean.StudyRoomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.state.LoadState;

/**
 * The report after a study room session opens from StudyReportActivity.start with the session's
 * bean, shows the room and the teacher, and asks for the report: with no server the load fails.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyReportActivityTest {

    @Test
    public void theReportShowsTheRoomAndItsLoadFailsWithNoServer() throws InterruptedException {
        // A bare Activity serves as the caller, so its shadow records the intent that start
        // launches.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StudyRoomBean bean = new StudyRoomBean(125_000L, 13L, 7L, 11L, "Ms Li", "", "Evening room", 1, "app",
                "7", 12L, "math", "Tom");
        StudyReportActivity.Companion.start(host, bean);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(StudyReportActivity.class.getName(), started.getComponent().getClassName());

        // setup() drives the report through create, start and resume, which is when the load is
        // requested.
        StudyReportActivity report = Robolectric.buildActivity(StudyReportActivity.class, started).setup().get();
        assertEquals("Evening room", ((TextView) report.findViewById(R.id.tv_roomname)).getText().toString());
        assertEquals("Ms Li", ((TextView) report.findViewById(R.id.tv_teacher_name)).getText().toString());

        // The deadline caps the wait at ten seconds, so a load that never settles reaches the
        // final assert still Loading instead of hanging the test.
        long end = System.currentTimeMillis() + 10_000L;
        // Each pass sleeps and then idles the main looper, so that work posted to it, such as the
        // load state's update, runs before the next check.
        while (report.getViewModel().getLoadStateLive().getValue() == LoadState.Loading && System.currentTimeMillis() < end) {
            Thread.sleep(50L);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(LoadState.Failed, report.getViewModel().getLoadStateLive().getValue());
    }
}
