package com.bytedance.eh.onlineclass.matchteacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.belnodex.edu.ei.R;

import onlineclass.manager.OnlineClassManager;

/**
 * Raises the student's hand for the chosen subject and waits for a teacher to take it; the
 * teacher's invitation arrives as a push (InvitedActivity). Cancelling takes the hand back; Back
 * leaves the match going on, and the page opened again shows it without raising the hand again.
 */
public final class MatchTeacherActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion();

    public static final String KEY_SUBJECT_ID = "key_subject_id";
    public static final String KEY_FROM_STUDY_ROOM = "key_from_study_room";
    public static final String KEY_FROM_PAGE = "key_from_page";

    private MatchTeacherViewModel viewModel;
    private long studyRoomId;

    public static final class Companion {
        /**
         * status is the chosen subject's status on the subject page (3: many students asking),
         * null from elsewhere. The hand is raised in the room the student joined.
         */
        public void start(Activity activity, int subjectId, boolean fromStudyRoom, String fromPage, Integer status) {
            Intent intent = new Intent(activity, MatchTeacherActivity.class);
            intent.putExtra(KEY_SUBJECT_ID, subjectId);
            intent.putExtra(KEY_FROM_STUDY_ROOM, fromStudyRoom);
            intent.putExtra(KEY_FROM_PAGE, fromPage);
            activity.startActivity(intent);
        }
    }

    public static void start(Activity activity, int subjectId, boolean fromStudyRoom, String fromPage, Integer status) {
        Companion.start(activity, subjectId, fromStudyRoom, fromPage, status);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineclass_activity_match_teacher);
        int subjectId = getIntent().getIntExtra(KEY_SUBJECT_ID, 0);
        studyRoomId = OnlineClassManager.INSTANCE.getRoomState().getStudyRoomId();
        ((TextView) findViewById(R.id.tv_match_subject)).setText(getString(R.string.onlineclass_match_teacher_matching));

        viewModel = new ViewModelProvider(this).get(MatchTeacherViewModel.class);
        viewModel.getErrorMessage().observe(this, message -> {
            if (message != null) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        });
        // A refused hand (or a failed call) ends the matching; so does a hand taken back.
        viewModel.getRaiseHandResult().observe(this, raised -> {
            if (Boolean.FALSE.equals(raised)) {
                finish();
            }
        });
        viewModel.getCancelRaiseHandResult().observe(this, cancelled -> {
            if (Boolean.TRUE.equals(cancelled)) {
                finish();
            }
        });
        findViewById(R.id.match_teacher_cancel).setOnClickListener(v -> viewModel.cancelRaiseHand(studyRoomId, 0L));
        // A match already going on (the study room's float view reopens this page) is not raised again.
        if (!OnlineClassManager.INSTANCE.getRoomState().isMatching()) {
            viewModel.raiseHand(studyRoomId, subjectId);
        }
    }
}
