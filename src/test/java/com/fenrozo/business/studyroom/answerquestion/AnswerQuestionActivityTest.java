/*
 * Opens the study room through its route, asks it for the answer page, and starts that page with
 * video mode set and a new MessageBlockViewModel placed on the shared TuitionRoomManager
 * singleton. It checks the video-mode layout, switches the status centre to board mode and checks
 * again. It then delivers a down-stage message through the view model's live list and expects the
 * page to finish with RESULT_OK. The teardown clears the singleton afterwards.
 */
package com.fenrozo.business.studyroom.answerquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.belnodex.edu.ei.R;
import com.bytedance.eh.lib.tuition.widget.MessageBlockViewModel;
import com.fenrozo.business.studyroom.RoomActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.config.TuitionRoomManager;
import app.router.Router;
import app.tuition.message.BaseTuitionRoomMessage;
import app.tuition.message.DownStageMessage;

/**
 * The answer page, opened from the study room, is run by its status centre
 * (app.classroom.status.question.AnswerQuestionStatusCenter): the teacher layout or the board
 * layout by the room's video mode, and the teacher taking the student down the stage ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerQuestionActivityTest {

    @After
    public void tearDown() {
        // TuitionRoomManager.INSTANCE is process-wide, so resetting it to null keeps this test's
        // view model from reaching later tests in the same JVM.
        TuitionRoomManager.INSTANCE.setMessageBlockViewModel(null);
    }

    @Test
    public void theAnswerPageFollowsTheVideoModeAndEndsOnDownStage() {
        Application app = RuntimeEnvironment.getApplication();
        // The room is reached through its route; open() reports success and the application's
        // shadow holds the intent it started.
        assertTrue(Router.build(app, "//studyroom/room").withParam("lectureId", "7").open());
        Intent roomIntent = shadowOf(app).getNextStartedActivity();
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, roomIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        room.openAnswerQuestion();
        // openAnswerQuestion launches from the room, so the intent is read from the room's shadow
        // rather than the application's.
        Intent answerIntent = shadowOf(room).getNextStartedActivity();
        // The extra is added to the captured intent before the page is built, so the page starts
        // in video mode.
        answerIntent.putExtra(AnswerQuestionActivity.EXTRA_VIDEO_MODE, true);
        // The room's chat, as the room's view model hands it to the page.
        MessageBlockViewModel messages = new MessageBlockViewModel();
        // It is set before the page is built below, so the page can find it during setup.
        TuitionRoomManager.INSTANCE.setMessageBlockViewModel(messages);

        AnswerQuestionActivity answer = Robolectric.buildActivity(AnswerQuestionActivity.class, answerIntent).setup().get();
        assertEquals(Lifecycle.State.RESUMED, answer.getLifecycle().getCurrentState());
        assertEquals(View.VISIBLE, answer.findViewById(R.id.fl_answer_teacher_video).getVisibility());
        assertEquals(View.GONE, answer.findViewById(R.id.dv_answer_small_video).getVisibility());
        assertEquals(View.VISIBLE, answer.findViewById(R.id.tv_answer_title).getVisibility());

        // Calling the status centre directly switches to board mode without any room message.
        answer.statusCenter.applyVideoMode(false);
        assertEquals(View.GONE, answer.findViewById(R.id.fl_answer_teacher_video).getVisibility());
        assertEquals(View.VISIBLE, answer.findViewById(R.id.fl_answer_whiteboard).getVisibility());
        assertEquals(View.VISIBLE, answer.findViewById(R.id.dv_answer_small_video).getVisibility());
        assertEquals(View.GONE, answer.findViewById(R.id.tv_answer_title).getVisibility());

        ArrayList<BaseTuitionRoomMessage> list = new ArrayList<>();
        list.add(new DownStageMessage());
        // Setting the live list with one DownStageMessage stands in for the chat's delivery;
        // idling the main looper lets its observers run before the finish and result are checked.
        messages.getMessages().setValue(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(answer).getResultCode());
    }
}
