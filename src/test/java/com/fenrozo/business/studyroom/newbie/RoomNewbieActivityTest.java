/*
 * Opens RoomNewbieActivity the way the app does: Router.build resolves the newbie route with an
 * entry-data parameter, and Robolectric then builds the activity from the Intent the router
 * started. The open() helper makes an entry whose lecture id is chosen by the caller. The
 * ordered() helper calls onQuickOrder and polls while the activity's step field reads 6, returning
 * whatever step it reaches. The second test steps through grabbing the seat and then the delayed
 * order card, using the main looper's fake clock.
 */
package com.fenrozo.business.studyroom.newbie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.studyroom.widget.NewbieContainer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.router.Router;
import rpc.core.ServiceFactory;
import standin.server.StandInServer;
import studyroom.home.list.StudyRoomEntryData;
import studyroom.home.list.StudyRoomStatus;

/**
 * The newbie study room opens from its route; grabbing the seat (camera and microphone granted)
 * turns the pupil's tile to the camera, and with a room offered the order card shows after the delay; its quick
 * order books a room of the stand-in server's list, and an unknown room is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomNewbieActivityTest {

    @After
    public void reset() {
        // The quick-order test points ServiceFactory at StandInServer, so the static base URL is
        // cleared after every test.
        ServiceFactory.setBaseUrl(null);
    }

    /**
     * The same lectureId fills two fields of the entry data, so one argument selects the room the
     * quick order asks for.
     */
    private static RoomNewbieActivity open(long lectureId) {
        Application app = RuntimeEnvironment.getApplication();
        StudyRoomEntryData room = new StudyRoomEntryData(0, StudyRoomStatus.OFFLINE, 7L, "", "Ms Li", lectureId, 12L, lectureId,
                "Evening room", 1_700_000_000_000L, 1_700_003_600_000L, false, false, 0, 100,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        // open() on the router returns true only when the route resolved and started something.
        assertTrue(Router.build(app, "//studyroom/newbie").withParam("extra_entry_data", room).open());
        // getNextStartedActivity takes the Intent the router fired, and setup() runs the activity
        // through create, start and resume.
        return Robolectric.buildActivity(RoomNewbieActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static int ordered(RoomNewbieActivity screen) throws InterruptedException {
        screen.onQuickOrder();
        // Waits up to 300 × 20 ms, about 6 s. The loop only waits while step reads 6; any other
        // value returns at once.
        for (int i = 0; i < 300 && screen.step == 6; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen.step;
    }

    @Test
    public void theQuickOrderBooksARoomOfTheListAndAnUnknownOneIsRefused() throws Exception {
        ServiceFactory.setBaseUrl(StandInServer.get().url());
        // Lecture 201 ends at step 7 and lecture 11 at step 8, showing a listed room and an
        // unknown one ending differently.
        assertEquals(7, ordered(open(201L)));
        assertEquals(8, ordered(open(11L)));
    }

    @Test
    public void theRouteOpensTheNewbieRoomAndGrabbingTheSeatShowsTheOrderCard() {
        Application app = RuntimeEnvironment.getApplication();
        // The camera and microphone permissions are granted on the shadow application before the
        // activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        StudyRoomEntryData room = new StudyRoomEntryData(0, StudyRoomStatus.OFFLINE, 7L, "", "Ms Li", 11L, 12L, 13L,
                "Evening room", 1_700_000_000_000L, 1_700_003_600_000L, false, false, 0, 100,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        // extra_from_source goes through the router alongside the entry data and shows up as the
        // activity's fromSource.
        assertTrue(Router.build(app, "//studyroom/newbie").withParam("extra_from_source", "home")
                .withParam("extra_entry_data", room).open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RoomNewbieActivity.class.getName(), started.getComponent().getClassName());

        RoomNewbieActivity screen = Robolectric.buildActivity(RoomNewbieActivity.class, started).setup().get();
        // Runs work that setup posted to the main looper before any state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("home", screen.fromSource);
        // The order card stays hidden until the seat is grabbed.
        assertEquals(View.GONE, screen.findViewById(R.id.order_info).getVisibility());

        screen.onGrabSeat();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, screen.step);
        assertEquals(2, ((NewbieContainer) screen.findViewById(R.id.stu_8)).getMode());

        // idleFor moves the fake clock 3 s ahead and runs delayed posts that come due, without
        // real waiting. That is what brings step 4 and the visible order card.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(4, screen.step);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.order_info).getVisibility());
    }
}
