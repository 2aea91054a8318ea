package com.fenrozo.business.studyroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.router.Router;

/**
 * The study room opens from its route after the app's start and reaches onResume; with no seat
 * taken it offers "start learning", and with no server the room entry ends (no loading left up).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomActivityTest {

    @Test
    public void theRoomRouteOpensTheStudyRoomAndItResumes() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Router.build(app, "//studyroom/room").withParam("lectureId", "7")
                .withParam("extra_from_source", "home").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), started.getComponent().getClassName());

        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Lifecycle.State.RESUMED, room.getLifecycle().getCurrentState());
        assertEquals(View.VISIBLE, room.findViewById(R.id.rv_start_learning).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.bbc_bottom_button_container).getVisibility());
    }
}
