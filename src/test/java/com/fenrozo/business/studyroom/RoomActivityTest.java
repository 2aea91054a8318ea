package com.fenrozo.business.studyroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.belnodex.edu.ei.R;
import com.fenrozo.business.studyroom.answerquestion.AnswerQuestionActivity;
import com.fenrozo.business.studyroom.bulletin.BulletinBoardFragment;
import com.fenrozo.business.studyroom.classmate.ClassmateListFragment;
import com.fenrozo.business.studyroom.home.page.StudentListFragment;
import com.fenrozo.business.studyroom.widget.StudentVideoContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.albedor.EventLogger;
import app.albedor.PageStack;
import app.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * The study room opens from its route after the app's start and reaches onResume; with no seat
 * taken it offers "start learning". Its drawer shows the bulletin board, the student list and the
 * classmate list from their buttons, and the teacher's tile opens the answer page.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomActivityTest {

    private RoomActivity openRoom() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Router.build(app, "//studyroom/room").withParam("lectureId", "7")
                .withParam("extra_from_source", "home").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), started.getComponent().getClassName());
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    @Test
    public void theRoomRouteOpensTheStudyRoomAndItResumes() {
        RoomActivity room = openRoom();

        assertEquals(Lifecycle.State.RESUMED, room.getLifecycle().getCurrentState());
        assertEquals(View.VISIBLE, room.findViewById(R.id.rv_start_learning).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.bbc_bottom_button_container).getVisibility());
    }

    @Test
    public void theRoomButtonsOpenTheDrawerListsAndTheAnswerPage() {
        RoomActivity room = openRoom();

        room.findViewById(R.id.rll_more_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = room.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof BulletinBoardFragment);

        room.findViewById(R.id.rll_count_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown = room.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof StudentListFragment);

        room.findViewById(R.id.fb_invite_classmate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown = room.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof ClassmateListFragment);

        room.openAnswerQuestion();
        Intent answer = shadowOf(room).getNextStartedActivity();
        assertEquals(AnswerQuestionActivity.class.getName(), answer.getComponent().getClassName());
    }

    @Test
    public void aSeatsMicShowsItsAnimationWhenUnmutedAndItsMutedIconWhenMuted() {
        RoomActivity room = openRoom();
        StudentVideoContainer seat = room.findViewById(R.id.svc_stu1);

        seat.unmuteStudentMic("stu");
        assertEquals(View.VISIBLE, seat.findViewById(R.id.iv_student_mic_gif).getVisibility());
        assertEquals(View.GONE, seat.findViewById(R.id.iv_student_mic_static).getVisibility());

        seat.muteStudentMic("stu");
        assertEquals(View.GONE, seat.findViewById(R.id.iv_student_mic_gif).getVisibility());
        assertEquals(View.VISIBLE, seat.findViewById(R.id.iv_student_mic_static).getVisibility());
    }

    /** The list's retry button once its error page shows (the failure reaches the main thread). */
    private static View shownRetry(Fragment list) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            View retry = list.getView().findViewById(R.id.bt_retry);
            if (retry != null && retry.isShown()) {
                return retry;
            }
        }
        return null;
    }

    /**
     * The classmate drawer (邀请同学) whose list fails (no server here) shows its error page with the retry button
     * that its code wires, and a retry fails to the same page.
     */
    @Test
    public void aClassmateListThatFailsShowsItsErrorPageWithItsRetry() throws Exception {
        RoomActivity room = openRoom();
        room.findViewById(R.id.fb_invite_classmate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer's slide ends (nothing draws here to run it), so the list learns that it opened and loads.
        ((DrawerLayout) room.findViewById(R.id.drawer_layout)).openDrawer(Gravity.RIGHT, false);
        Fragment list = room.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        View retry = shownRetry(list);
        assertNotNull(retry);
        retry.performClick();
        assertNotNull(shownRetry(list));
        assertEquals(Lifecycle.State.RESUMED, room.getLifecycle().getCurrentState());
    }

    /** The room reports its page's show when it starts, and the time stayed when it stops. */
    @Test
    public void theRoomReportsItsShowOnStartAndItsStayOnStop() {
        // The rooms of earlier tests in this JVM stay on the page stack, and a repeated top page sends no show.
        PageStack.pageRefs.clear();
        PageStack.pageInfoRefs.clear();
        PageStack.fromPageInfoRefs.clear();
        EventLogger.EventSender previous = EventLogger.sender;
        List<String> events = new ArrayList<>();
        EventLogger.setSender((name, params) -> events.add(name + " " + params.optString("page")));
        try {
            Application app = RuntimeEnvironment.getApplication();
            assertTrue(Router.build(app, "//studyroom/room").withParam("lectureId", "7").open());
            ActivityController<RoomActivity> room =
                    Robolectric.buildActivity(RoomActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(events.contains("page_show room_page"));
            assertFalse(events.contains("page_stay_time room_page"));

            room.pause().stop();
            assertTrue(events.contains("page_stay_time room_page"));
        } finally {
            EventLogger.setSender(previous);
        }
    }
}
