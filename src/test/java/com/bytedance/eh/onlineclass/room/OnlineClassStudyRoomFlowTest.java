package com.bytedance.eh.onlineclass.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.bytedance.eh.onlineclass.matchteacher.MatchTeacherActivity;
import com.bytedance.eh.onlineclass.matchteacher.MatchTeacherSuccessActivity;
import com.bytedance.eh.onlineclass.service.OnlineClassService;
import com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.router.Router;
import onlineclass.manager.OnlineClassManager;

/** The online class study room and what it opens: asking a question (subject, then matching), the service. */
@RunWith(RobolectricTestRunner.class)
public class OnlineClassStudyRoomFlowTest {

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void askingInAJoinedRoomPicksASubjectAndStartsMatchingWhichEndsWhenTheHandIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        // Joined as JoinRoomResultConsumer does: the service starts the class time count-down.
        // A class an hour long (the manager is app-wide: a class another test ended is not over here).
        OnlineClassManager.INSTANCE.setExitTime(System.currentTimeMillis() + 3_600_000L);
        OnlineClassManager.INSTANCE.getStatusLiveData().setValue(false);
        OnlineClassManager.INSTANCE.startOnlineClassService(app, 7L);
        Robolectric.buildService(OnlineClassService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(Router.build(app, "//onlineclass/study_room").open());
        Intent roomIntent = nextStarted();
        assertEquals(OnlineClassStudyRoomActivity.class.getName(), roomIntent.getComponent().getClassName());
        OnlineClassStudyRoomActivity room = Robolectric.buildActivity(OnlineClassStudyRoomActivity.class, roomIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        nextStarted(); // the camera permission request the room makes at start
        TextView timer = room.findViewById(R.id.nav_timer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals(app.getString(R.string.onlineclass_remaining_class_time),
                ((TextView) room.findViewById(R.id.nav_subtitle)).getText().toString());

        room.findViewById(R.id.room_ask).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent selectIntent = nextStarted();
        assertEquals(OnlineSubjectSelectActivity.class.getName(), selectIntent.getComponent().getClassName());
        assertEquals("homepage", selectIntent.getStringExtra("from_page"));

        OnlineSubjectSelectActivity select = Robolectric.buildActivity(OnlineSubjectSelectActivity.class, selectIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView subjects = select.findViewById(R.id.rv_subject_list);
        assertEquals(4, subjects.getAdapter().getItemCount());
        // The item row holding "数学" (subject id 2).
        View math = null;
        for (int i = 0; i < subjects.getChildCount(); i++) {
            View row = subjects.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_subject);
            if ("数学".contentEquals(name.getText())) {
                math = row;
            }
        }
        assertNotNull(math);
        math.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent matchIntent = nextStarted();
        assertEquals(MatchTeacherActivity.class.getName(), matchIntent.getComponent().getClassName());
        assertEquals(2, matchIntent.getIntExtra(MatchTeacherActivity.KEY_SUBJECT_ID, 0));
        assertEquals("homepage", matchIntent.getStringExtra(MatchTeacherActivity.KEY_FROM_PAGE));
        assertTrue(select.isFinishing());

        MatchTeacherActivity match = Robolectric.buildActivity(MatchTeacherActivity.class, matchIntent).setup().get();
        assertEquals(app.getString(R.string.onlineclass_match_teacher_matching),
                ((TextView) match.findViewById(R.id.tv_match_subject)).getText().toString());
        // No tutoring server takes the raised hand: the matching page closes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(match.isFinishing());
    }

    @Test
    public void aTeacherTakingTheHandShowsTheSuccessPageWithNameAndSubject() {
        MatchTeacherSuccessActivity.navigator.launch("Wang", "", 2);
        Intent started = nextStarted();
        assertEquals(MatchTeacherSuccessActivity.class.getName(), started.getComponent().getClassName());
        MatchTeacherSuccessActivity page = Robolectric.buildActivity(MatchTeacherSuccessActivity.class, started).setup().get();
        String teacher = ((TextView) page.findViewById(R.id.tv_match_success_teacher)).getText().toString();
        assertTrue(teacher, teacher.endsWith("Wang"));
        assertEquals("数学", ((TextView) page.findViewById(R.id.tv_match_success_subject)).getText().toString());
        page.findViewById(R.id.match_teacher_success_ok).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void quittingTheRoomEndsItInTheService() {
        Application app = RuntimeEnvironment.getApplication();
        OnlineClassManager.INSTANCE.setExitTime(System.currentTimeMillis() + 3_600_000L);
        OnlineClassManager.INSTANCE.startOnlineClassService(app, 7L);
        Intent join = shadowOf(app).getNextStartedService();
        assertEquals(OnlineClassService.class.getName(), join.getComponent().getClassName());
        assertEquals("join_study_room", join.getAction());
        ServiceController<OnlineClassService> controller = Robolectric.buildService(OnlineClassService.class, join).create().startCommand(0, 1);
        assertEquals(7L, OnlineClassManager.INSTANCE.getRoomState().getStudyRoomId());

        OnlineClassManager.INSTANCE.quitRoom(app, "test");
        Intent quit = shadowOf(app).getNextStartedService();
        assertEquals("quite_room", quit.getAction());
        controller.withIntent(quit).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1L, OnlineClassManager.INSTANCE.getRoomState().getStudyRoomId());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
