/*
 * Walks the study room flow across its activities and OnlineClassService, each built by
 * Robolectric from the intent the previous step recorded. Tests share state through the app-wide
 * OnlineClassManager singleton. Most of them set an exit time ahead, call startOnlineClassService
 * for room 7 and replay the recorded service intent into a built service before opening
 * //onlineclass/study_room. RPC requests are observed by interceptors added to ServiceFactory and
 * removed again. Loops that sleep and idle the main looper wait for work that finishes on other
 * threads.
 */
package com.bytedance.eh.onlineclass.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.bytedance.eh.onlineclass.matchteacher.MatchTeacherActivity;
import com.bytedance.eh.onlineclass.matchteacher.MatchTeacherSuccessActivity;
import com.bytedance.eh.onlineclass.service.OnlineClassService;
import com.bytedance.eh.onlineclass.tutor.OnlineSubjectSelectActivity;
import com.fenrozo.commonbusiness.context.uistandard.HDDialog;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$RecordStudyTimeReq;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$RaiseHandReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.router.Router;
import onlineclass.manager.OnlineClassManager;
import rpc.core.RpcRequestConfig;
import rpc.core.ServiceException;
import rpc.core.ServiceFactory;
import rpc.core.interceptor.RpcInterceptor;

/** The online class study room and what it opens: asking a question (subject, then matching), the service. */
@RunWith(RobolectricTestRunner.class)
public class OnlineClassStudyRoomFlowTest {

    /**
     * Each call pops one recorded activity intent from the application's queue and returns null
     * when none is left, so the order of calls must follow the order of starts.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void askingInAJoinedRoomPicksASubjectAndStartsMatchingWhichEndsWhenTheHandIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Joined as JoinRoomResultConsumer does: the service starts the class time count-down.
        // A class an hour long (the manager is app-wide: a class another test ended is not over here).
        OnlineClassManager.INSTANCE.setExitTime(System.currentTimeMillis() + 3_600_000L);
        // LiveData.setValue must run on the main thread, and Robolectric runs the test on it.
        OnlineClassManager.INSTANCE.getStatusLiveData().setValue(false);
        OnlineClassManager.INSTANCE.startOnlineClassService(app, 7L);
        // startOnlineClassService only records the intent; here the service is actually created
        // and handles it as start id 1.
        Robolectric.buildService(OnlineClassService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(Router.build(app, "//onlineclass/study_room").open());
        Intent roomIntent = nextStarted();
        assertEquals(OnlineClassStudyRoomActivity.class.getName(), roomIntent.getComponent().getClassName());
        OnlineClassStudyRoomActivity room = Robolectric.buildActivity(OnlineClassStudyRoomActivity.class, roomIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Consumed and dropped so that the next nextStarted call returns the subject-select
        // intent.
        nextStarted(); // the camera permission request the room makes at start
        TextView timer = room.findViewById(R.id.nav_timer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals(app.getString(R.string.onlineclass_remaining_class_time),
                ((TextView) room.findViewById(R.id.nav_subtitle)).getText().toString());

        room.findViewById(R.id.room_ask).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent selectIntent = nextStarted();
        assertEquals(OnlineSubjectSelectActivity.class.getName(), selectIntent.getComponent().getClassName());
        // The same "homepage" value must reach the matching page as KEY_FROM_PAGE, checked below.
        assertEquals("homepage", selectIntent.getStringExtra("from_page"));

        OnlineSubjectSelectActivity select = Robolectric.buildActivity(OnlineSubjectSelectActivity.class, selectIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView subjects = select.findViewById(R.id.rv_subject_list);
        // The adapter must hold four subjects; the search below only looks at rows that were laid
        // out as children.
        assertEquals(4, subjects.getAdapter().getItemCount());
        // The item row holding "数学" (subject id 2).
        View math = null;
        // Keeps the last visible row whose tv_subject text equals "数学". contentEquals compares the
        // CharSequence directly, so a styled text still matches.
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
        // The default 0 makes a missing extra fail against the expected 2.
        assertEquals(2, matchIntent.getIntExtra(MatchTeacherActivity.KEY_SUBJECT_ID, 0));
        assertEquals("homepage", matchIntent.getStringExtra(MatchTeacherActivity.KEY_FROM_PAGE));
        assertTrue(select.isFinishing());

        // The hand is raised in the joined room (the request as it leaves for the server).
        List<Long> raisedInRooms = new CopyOnWriteArrayList<>();
        // beforeInvoke returns true, so every call goes ahead; it only records the studyRoomId of
        // RaiseHandReq payloads. The list is copy-on-write because requests may pass through on a
        // network thread while the test reads it.
        RpcInterceptor raises = new RpcInterceptor() {
            @Override
            public boolean beforeInvoke(Class<?> service, Method method, Object[] params, RpcRequestConfig config, String op) {
                if (params.length > 0 && params[0] instanceof PB_STUDY_ROOM$RaiseHandReq) {
                    raisedInRooms.add(((PB_STUDY_ROOM$RaiseHandReq) params[0]).studyRoomId);
                }
                return true;
            }

            @Override
            public boolean afterInvoke(Class<?> service, Method method, Object result, ThreadLocal<?> reset, Map<String, String> headers, String op) {
                return true;
            }

            @Override
            public void onInvokeError(Class<?> service, Method method, ServiceException ex, String op) {
            }
        };
        // Added before MatchTeacherActivity is built, since the raise-hand request can leave as
        // soon as that page sets up.
        ServiceFactory.addInterceptor(raises);
        MatchTeacherActivity match = Robolectric.buildActivity(MatchTeacherActivity.class, matchIntent).setup().get();
        assertEquals(app.getString(R.string.onlineclass_match_teacher_matching),
                ((TextView) match.findViewById(R.id.tv_match_subject)).getText().toString());
        // No tutoring server takes the raised hand: the matching page closes.
        for (int i = 0; i < 500 && !match.isFinishing(); i++) {
            // Up to 500 rounds of 10 ms, about five seconds, with the looper idled each time so
            // the page can react to the failed raise.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Removed before the asserts, so a failure cannot leave this interceptor on the shared
        // ServiceFactory for later tests.
        ServiceFactory.removeInterceptor(raises);
        assertTrue(match.isFinishing());
        // Exactly one raise, and in room 7, the id given to startOnlineClassService.
        assertEquals(Collections.singletonList(7L), raisedInRooms);
    }

    /** The confirm dialog the page on top shows (its primary button is what the code passes to setText). */
    private static View shownDialogButton(FragmentActivity page, int button) {
        // Idled first so that a dialog commit posted to the main looper has been applied before
        // the fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the button from the first HDDialog found; with none shown it throws
        // AssertionError instead of returning null.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HDDialog) {
                return fragment.requireView().findViewById(button);
            }
        }
        throw new AssertionError("no dialog shown");
    }

    @Test
    public void theRoomsLeaveDialogAndTheClassEndDialogShowTheirConfirmButtons() {
        Application app = RuntimeEnvironment.getApplication();
        OnlineClassManager.INSTANCE.setExitTime(System.currentTimeMillis() + 3_600_000L);
        OnlineClassManager.INSTANCE.startOnlineClassService(app, 7L);
        Robolectric.buildService(OnlineClassService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(Router.build(app, "//onlineclass/study_room").open());
        OnlineClassStudyRoomActivity room = Robolectric.buildActivity(OnlineClassStudyRoomActivity.class, nextStarted()).setup().get();

        // The back button of the nav bar asks before leaving, so a dialog rather than a finish is
        // expected.
        room.findViewById(R.id.nav_left_btn).performClick();
        View leave = shownDialogButton(room, R.id.btn_primary);
        assertEquals(View.VISIBLE, leave.getVisibility());
        assertEquals(app.getString(R.string.onlineclass_exit_room_confirm), ((TextView) leave).getText().toString());
        // Confirming the leave dialog finishes the room.
        leave.performClick();
        assertTrue(room.isFinishing());

        // The class time runs out: extra time is offered (申请 60s); declining it shows the end dialog's one button.
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Drains every recorded service intent, the leave request included, so the
        // getNextStartedService call below returns the new join intent.
        while (shadowOf(app).getNextStartedService() != null) {
            // the leave the room asked of the service
        }
        // Unpaused so the service's count-down runs toward the exit time.
        OnlineClassManager.INSTANCE.setPaused(false);
        // Two seconds ahead; idling three seconds of looper time below carries the count-down past
        // it.
        OnlineClassManager.INSTANCE.setExitTime(System.currentTimeMillis() + 2_000L);
        OnlineClassManager.INSTANCE.startOnlineClassService(app, 7L);
        Robolectric.buildService(OnlineClassService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View apply = shownDialogButton(page, R.id.btn_primary);
        assertEquals(View.VISIBLE, apply.getVisibility());
        // The actual button text is the failure message, so a wrong label shows in the report.
        assertTrue(((TextView) apply).getText().toString(), ((TextView) apply).getText().toString().startsWith("申请"));
        // Declining the extra time must bring up the end dialog, whose primary button is read
        // next.
        shownDialogButton(page, R.id.btn_secondary).performClick();
        View ok = shownDialogButton(page, R.id.btn_primary);
        assertEquals(View.VISIBLE, ok.getVisibility());
        assertEquals("确定", ((TextView) ok).getText().toString());
    }

    @Test
    public void whileAHandIsUpTheRoomShowsTheMatchingFloatViewPlayingItsAnimation() {
        Application app = RuntimeEnvironment.getApplication();
        OnlineClassManager.INSTANCE.setExitTime(System.currentTimeMillis() + 3_600_000L);
        OnlineClassManager.INSTANCE.startOnlineClassService(app, 7L);
        Robolectric.buildService(OnlineClassService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Matching is true only while the room is built, so the float view must come from the
        // state at creation. It is cleared afterward, so the shared manager carries no matching
        // flag into later tests.
        OnlineClassManager.INSTANCE.getRoomState().setMatching(true);
        assertTrue(Router.build(app, "//onlineclass/study_room").open());
        OnlineClassStudyRoomActivity room = Robolectric.buildActivity(OnlineClassStudyRoomActivity.class, nextStarted()).setup().get();
        OnlineClassManager.INSTANCE.getRoomState().setMatching(false);

        View floatView = room.findViewById(R.id.room_match_teacher_float);
        assertEquals(View.VISIBLE, floatView.getVisibility());
        // The animation asset is read by the APNG decoder: its frames have the picture's size.
        Drawable animation = ((ImageView) floatView.findViewById(R.id.iv_anim)).getDrawable();
        assertTrue(animation instanceof APNGDrawable);
        // A positive intrinsic width shows that frames were decoded, not just that an empty
        // drawable was set.
        assertTrue(animation.getIntrinsicWidth() > 0);

        // Its tap (a touch that doesn't drag it) opens the match page again on the match's subject.
        OnlineClassManager.INSTANCE.getRoomState().setSubjectId(2);
        // Earlier starts are cleared so that nextStarted returns the intent this tap produces.
        shadowOf(app).clearNextStartedActivities();
        // DOWN and UP at the same point (5, 5) with no move between them, so the view treats the
        // gesture as a tap rather than a drag.
        floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent match = nextStarted();
        assertEquals(MatchTeacherActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(2, match.getIntExtra(MatchTeacherActivity.KEY_SUBJECT_ID, 0));
    }

    @Test
    public void aTeacherTakingTheHandShowsTheSuccessPageWithNameAndSubject() {
        // The second argument is empty; subject id 2 must appear on the page as "数学".
        MatchTeacherSuccessActivity.navigator.launch("Wang", "", 2);
        Intent started = nextStarted();
        assertEquals(MatchTeacherSuccessActivity.class.getName(), started.getComponent().getClassName());
        MatchTeacherSuccessActivity page = Robolectric.buildActivity(MatchTeacherSuccessActivity.class, started).setup().get();
        String teacher = ((TextView) page.findViewById(R.id.tv_match_success_teacher)).getText().toString();
        // endsWith lets the label put text before the name; the actual text is the failure
        // message.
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
        // The service intent is checked directly: its component and its join action.
        Intent join = shadowOf(app).getNextStartedService();
        assertEquals(OnlineClassService.class.getName(), join.getComponent().getClassName());
        assertEquals("join_study_room", join.getAction());
        // The controller is kept so the quit intent reaches the same service instance.
        ServiceController<OnlineClassService> controller = Robolectric.buildService(OnlineClassService.class, join).create().startCommand(0, 1);
        // Running the join command stores the room id in the manager's room state.
        assertEquals(7L, OnlineClassManager.INSTANCE.getRoomState().getStudyRoomId());

        OnlineClassManager.INSTANCE.quitRoom(app, "test");
        Intent quit = shadowOf(app).getNextStartedService();
        // The action string is compared exactly as the manager sends it.
        assertEquals("quite_room", quit.getAction());
        // Delivered as start id 2 to the same service, which must reset the room id to -1 and stop
        // itself.
        controller.withIntent(quit).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1L, OnlineClassManager.INSTANCE.getRoomState().getStudyRoomId());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void aSecondQuitDoesNotUploadTheStudyTimeAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Copy-on-write because the upload request may be intercepted on a network thread while
        // the test reads the list.
        List<Long> uploaded = new CopyOnWriteArrayList<>();
        RpcInterceptor uploads = new RpcInterceptor() {
            @Override
            public boolean beforeInvoke(Class<?> service, Method method, Object[] params, RpcRequestConfig config, String op) {
                if (params.length > 0 && params[0] instanceof PB_Ehs_StudyRoom$RecordStudyTimeReq) {
                    uploaded.add(((PB_Ehs_StudyRoom$RecordStudyTimeReq) params[0]).studyTime);
                }
                return true;
            }

            @Override
            public boolean afterInvoke(Class<?> service, Method method, Object result, ThreadLocal<?> reset, Map<String, String> headers, String op) {
                return true;
            }

            @Override
            public void onInvokeError(Class<?> service, Method method, ServiceException ex, String op) {
            }
        };
        ServiceFactory.addInterceptor(uploads);
        // The finally block removes the interceptor even when an assertion fails.
        try {
            OnlineClassManager.INSTANCE.setExitTime(System.currentTimeMillis() + 3_600_000L);
            OnlineClassManager.INSTANCE.startOnlineClassService(app, 7L);
            ServiceController<OnlineClassService> controller = Robolectric.buildService(OnlineClassService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            // Quit twice, as when the class ends after the student already left.
            for (int startId = 2; startId <= 3; startId++) {
                OnlineClassManager.INSTANCE.quitRoom(app, "test");
                controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, startId);
            }
            // Waits up to 50 rounds of 20 ms and ends early only if a second upload appears, so
            // the single-upload assert runs after the full wait.
            for (int i = 0; i < 50 && uploaded.size() < 2; i++) {
                Thread.sleep(20);
            }
            // The seconds spent in the room, sent once.
            assertEquals(1, uploaded.size());
            // The whole test takes far less than a minute, so the one upload must be under 60; the
            // list is the failure message.
            assertTrue(uploaded.toString(), uploaded.get(0) < 60);
        } finally {
            ServiceFactory.removeInterceptor(uploads);
        }
    }
}
