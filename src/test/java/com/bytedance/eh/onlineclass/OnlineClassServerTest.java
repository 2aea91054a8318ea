/*
 * Exercises the online class flows against StandInServer: joining today's study room, listing and
 * opening today's homework, raising and cancelling a hand, and uploading and submitting a homework
 * picture. setUp points the RPC base URL and the upload gateway's system property at the same
 * server and resets the app-wide room state. tearDown clears both redirections so later tests in
 * the same JVM start from the defaults. Each page is built with Robolectric from the intent the
 * previous step started, and waitFor drains the main looper while a call is in flight. The
 * expected ids, texts and file names come from the server's data.
 */
package com.bytedance.eh.onlineclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.bytedance.eh.onlineclass.homework.HomeworkDetailFragment;
import com.bytedance.eh.onlineclass.homework.OnlineHomeworkDetailActivity;
import com.bytedance.eh.onlineclass.homework.OnlineTodayHomeworkActivity;
import com.bytedance.eh.onlineclass.matchteacher.MatchTeacherActivity;
import com.bytedance.eh.onlineclass.matchteacher.MatchTeacherViewModel;
import com.bytedance.eh.onlineclass.room.OnlineClassStudyRoomActivity;
import com.bytedance.eh.onlineclass.submit.OnlineHomeworkSubmitActivity;
import com.bytedance.eh.onlineclass.submit.OnlineHomeworkSubmitViewModel;
import com.fenrozo.commonbusiness.service.onlineclass.IOnlineClassService;
import com.fenrozo.commonbusiness.service.onlineclass.IStudentJoinOnlineClassRoomCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.function.BooleanSupplier;

import app.camera.camera2.PictureParams;
import app.prefs.store.LoginPrefs;
import app.router.Router;
import app.service.locator.ServiceLocator;
import onlineclass.manager.OnlineClassManager;
import rpc.core.ServiceFactory;
import standin.server.StandInServer;

/** The online class against the stand-in server: the study room of today's course, today's homework, a raised hand, a homework submitted. */
@RunWith(RobolectricTestRunner.class)
public class OnlineClassServerTest {

    @Before
    public void setUp() {
        ServiceFactory.setBaseUrl(StandInServer.get().url());
        // The upload gateway too (HostSetting), as the start command points it.
        System.setProperty("ei.server", StandInServer.get().url());
        // The logged-in user for every request the tests make.
        LoginPrefs.INSTANCE.setUserId(1001L);
        // Not in a room yet (the manager is app-wide: another test may have joined one).
        OnlineClassManager.INSTANCE.getRoomState().setUserId(0L);
    }

    @After
    public void tearDown() {
        // Undoes both setUp redirections so later tests do not talk to this server.
        ServiceFactory.setBaseUrl(null);
        System.clearProperty("ei.server");
    }

    /** Calls run off the main thread; their answers are handed back on it. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Stops as soon as done holds, or after 500 rounds of 10 ms, which is about five seconds.
        // It never throws, so a timeout shows up as a failed assertion afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theEntranceJoinsTodaysCourseAndOpensTheStudyRoomWithItsLatestHomework() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-slot array lets the anonymous callback write the outcome that the lambda below
        // reads; it stays null until either callback runs.
        String[] outcome = new String[1];
        ServiceLocator.getService(IOnlineClassService.class).studentJoinOnlineClassRoom(new IStudentJoinOnlineClassRoomCallback() {
            @Override public void onSuccess() { outcome[0] = "joined"; }
            // A failure is recorded as code and message, so a failed assertion prints them.
            @Override public void onFail(int code, String message) { outcome[0] = code + " " + message; }
        });
        waitFor(() -> outcome[0] != null);

        assertEquals("joined", outcome[0]);
        assertEquals(3001L, OnlineClassManager.INSTANCE.getRoomState().getStudyRoomId());
        // Today's course of the data file ends at 23:59.
        assertEquals(LocalDate.now().atTime(23, 59).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                OnlineClassManager.INSTANCE.getExitTime());
        // The join starts the study room activity on the application, and that intent is built
        // into a real page so its homework hint loads.
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlineClassStudyRoomActivity.class.getName(), room.getComponent().getClassName());
        OnlineClassStudyRoomActivity page = Robolectric.buildActivity(OnlineClassStudyRoomActivity.class, room).setup().get();
        TextView homework = page.findViewById(R.id.room_homework_hint);
        // The hint stays empty until the latest homework answer arrives.
        waitFor(() -> homework.getText().length() > 0);
        assertEquals("语文作业已提交，等待批改", homework.getText().toString());
    }

    @Test
    public void todaysHomeworkListsTheRoomsHomeworkAndOpensTheChosenOnesPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Router.build(app, "//onlineclass/today_homework").open());
        OnlineTodayHomeworkActivity list = Robolectric.buildActivity(OnlineTodayHomeworkActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_homework_list);
        // The two homeworks and the footer.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(3, rows.getAdapter().getItemCount());
        // A RecyclerView creates no view holders until it is measured and laid out, so position 0
        // has none before these two calls.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("数学作业", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_subject_name)).getText().toString());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the first row starts the detail activity with that homework's id, 501 in the
        // server's data.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(501L, detail.getLongExtra("extra_homework_id", 0L));
        OnlineHomeworkDetailActivity pages = Robolectric.buildActivity(OnlineHomeworkDetailActivity.class, detail).setup().get();
        waitFor(() -> pages.getViewModel().getPageCount() == 2);
        assertEquals(2, pages.getViewModel().getPageCount());
        String first = null;
        // Several detail fragments can exist at once, so the first one found in the fragment
        // manager is taken as page one.
        for (Fragment f : pages.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeworkDetailFragment && first == null) {
                first = ((HomeworkDetailFragment) f).detailImageUrl;
            }
        }
        // Page images are served by the same server under files/.
        assertEquals(StandInServer.get().url() + "files/homework-math-1.png", first);
    }

    @Test
    public void aRaisedHandStaysUpUntilItIsCancelled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears any matching state left by another test, so the first start below raises a hand.
        OnlineClassManager.INSTANCE.getRoomState().setMatching(false);
        // Asked from the subject page, as it starts matching (with the subject's status).
        FragmentActivity subjects = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With false the page raises a hand, as the wait on isMatching shows; the start with true
        // below does not.
        MatchTeacherActivity.Companion.start(subjects, 2, false, "homepage", 0);
        MatchTeacherActivity matching = Robolectric.buildActivity(MatchTeacherActivity.class, shadowOf(subjects).getNextStartedActivity()).setup().get();
        waitFor(() -> OnlineClassManager.INSTANCE.getRoomState().isMatching());
        assertTrue(OnlineClassManager.INSTANCE.getRoomState().isMatching());
        assertFalse(matching.isFinishing());

        // Back leaves the match going on; the room's float view opens the page again on it, raising no second hand.
        matching.onBackPressed();
        // Back finishes the page but leaves isMatching true.
        assertTrue(matching.isFinishing());
        MatchTeacherActivity.Companion.start(subjects, 2, true, "homepage", null);
        MatchTeacherActivity reopened = Robolectric.buildActivity(MatchTeacherActivity.class, shadowOf(subjects).getNextStartedActivity()).setup().get();
        // The reopened page's view model holds no raise-hand request, so no second hand went up.
        assertNull(new ViewModelProvider(reopened).get(MatchTeacherViewModel.class).raiseHandDisposable);
        assertTrue(OnlineClassManager.INSTANCE.getRoomState().isMatching());

        // The server still holds the hand: asking again (by a start that lost the match) is refused and the page closes.
        OnlineClassManager.INSTANCE.getRoomState().setMatching(false);
        MatchTeacherActivity.Companion.start(subjects, 3, false, "homepage", 0);
        MatchTeacherActivity again = Robolectric.buildActivity(MatchTeacherActivity.class, shadowOf(subjects).getNextStartedActivity()).setup().get();
        waitFor(again::isFinishing);
        assertTrue(again.isFinishing());
        // The refusal shows the onlineclass_raise_handle_error_2320 string as the latest toast.
        assertEquals(app.getString(R.string.onlineclass_raise_handle_error_2320), ShadowToast.getTextOfLatestToast());

        // Cancelling from the page that is still open closes it and clears the matching state.
        reopened.findViewById(R.id.match_teacher_cancel).performClick();
        waitFor(reopened::isFinishing);
        assertTrue(reopened.isFinishing());
        assertFalse(OnlineClassManager.INSTANCE.getRoomState().isMatching());
    }

    @Test
    public void aTakenHomeworkPageIsUploadedAndSubmittedToThePageSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Router.build(app, "//onlineclass/submit_homework").open());
        OnlineHomeworkSubmitActivity page = Robolectric.buildActivity(OnlineHomeworkSubmitActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // A picture from the camera.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 400 by 300 JPEG at quality 90 serves as the camera data; its content is not
        // checked.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureParams picture = new PictureParams();
        picture.data = jpeg.toByteArray();
        OnlineHomeworkSubmitViewModel model = new ViewModelProvider(page).get(OnlineHomeworkSubmitViewModel.class);
        // The upload starts here; the first submit entity gets its tosKey once the gateway
        // answers.
        model.onHomeworkPictureReady(picture, 800, 600);
        waitFor(() -> !model.getSubmitEntities().isEmpty() && model.getSubmitEntities().get(0).tosKey != null);
        // The upload gateway keeps the page under the key it gave.
        String key = model.getSubmitEntities().get(0).tosKey;
        // Fetching files/ plus the key from the server shows that the upload was stored under the
        // key that was handed back.
        HttpURLConnection kept = (HttpURLConnection) new URL(StandInServer.get().url() + "files/" + key).openConnection();
        assertEquals(200, kept.getResponseCode());

        // Submitted: the page closes (a failed submit keeps it open for another try).
        page.findViewById(R.id.submit_homework_submit).performClick();
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
    }
}
