/*
 * Navigator.launch packs the teacher's nickname, avatar url and subject number into extras under
 * the KEY_ constants and starts the screen. onCreate reads the nickname and subject back by those
 * same keys, so a renamed key must change on both sides.
 */
package com.bytedance.eh.onlineclass.matchteacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belnodex.edu.ei.R;

import app.context2.AppConfig;
import app.onlineclass.studyroom.OnlineClassUtil;

/**
 * Tells the student that a teacher took the raised hand: the teacher's nickname and the subject.
 * TuitionTicketDispatcher opens it through navigator when an assign-success push arrives.
 */
public final class MatchTeacherSuccessActivity extends AppCompatActivity {

    /**
     * These extra keys are shared by Navigator.launch and onCreate. If a key does not match, the
     * nickname reads as null and the subject as 0.
     */
    public static final String KEY_NICK_NAME = "key_nick_name";
    public static final String KEY_AVATAR_URL = "key_avatar_url";
    public static final String KEY_SUBJECT = "key_subject";

    public static final Navigator navigator = new Navigator();

    public static final class Navigator {
        /** Opens the screen from the application, in a new task. */
        public void launch(String nickName, String avatarUrl, int subject) {
            // The application context is not an activity, so the intent must carry
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            Context context = AppConfig.INSTANCE.getApplication();
            Intent intent = new Intent(context, MatchTeacherSuccessActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(KEY_NICK_NAME, nickName);
            intent.putExtra(KEY_AVATAR_URL, avatarUrl);
            intent.putExtra(KEY_SUBJECT, subject);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onlineclass_activity_match_teacher_success);
        // A missing nickname extra gives null here and is formatted as an empty string. A missing
        // subject falls back to 0 before getSubjectName is called.
        String nickName = getIntent().getStringExtra(KEY_NICK_NAME);
        ((TextView) findViewById(R.id.tv_match_success_teacher)).setText(getString(R.string.onlineclass_match_teacher_success, nickName != null ? nickName : ""));
        ((TextView) findViewById(R.id.tv_match_success_subject)).setText(OnlineClassUtil.INSTANCE.getSubjectName(getIntent().getIntExtra(KEY_SUBJECT, 0)));
        // OK only closes this screen; nothing else is reported.
        findViewById(R.id.match_teacher_success_ok).setOnClickListener(v -> finish());
    }
}
