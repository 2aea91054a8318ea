package com.bytedance.eh.onlineclass.invited;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.belnodex.edu.ei.R;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomPushContent;

import app.router.Router;

/**
 * A teacher invites the student into a tutor room: accepting opens the tutor classroom, refusing
 * takes the raised hand back; either way the screen closes.
 */
public final class InvitedActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion();

    public static final String KEY_INVITE = "key_tutor_room_invite";

    private Model_Study_Room$StudyRoomPushContent.TutorRoomInvite invite;

    public static final class Companion {
        /** Started from the study room's push dispatcher, which holds only the Application. */
        public void start(Context context, Model_Study_Room$StudyRoomPushContent.TutorRoomInvite invite) {
            Intent intent = new Intent(context, InvitedActivity.class);
            intent.putExtra(KEY_INVITE, invite);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        invite = (Model_Study_Room$StudyRoomPushContent.TutorRoomInvite) getIntent().getSerializableExtra(KEY_INVITE);
        if (invite == null) {
            finish();
            return;
        }
        setContentView(R.layout.onlineclass_activity_invited);
        InvitedViewModel viewModel = new ViewModelProvider(this).get(InvitedViewModel.class);
        // Refusing takes the raised hand back; the screen closes once the server replied.
        viewModel.cancelResult.observe(this, result -> finish());
        findViewById(R.id.invited_refuse).setOnClickListener(v -> {
            v.setEnabled(false);
            viewModel.cancelRaiseHand(invite.studyRoomId, invite.tutorRoomId);
        });
        findViewById(R.id.invited_accept).setOnClickListener(this::accept);
    }

    private void accept(View view) {
        Router.build(this, "//onlineclass/tutor_classroom")
                .withParam("study_room_id", invite.studyRoomId)
                .withParam("tutor_room_id", invite.tutorRoomId)
                .withParam("tutor_type", invite.tutorType)
                .open();
        finish();
    }
}
