/*
 * Covers how InvitedActivity is entered. With a tutor-room invite, Companion.start records a start
 * intent on the application, and the activity rebuilt from it must show its accept and refuse
 * views. Built with no invite, the activity must already be finishing after setup.
 */
package com.bytedance.eh.onlineclass.invited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.belnodex.edu.ei.R;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomPushContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvitedActivityTest {

    @Test
    public void aTeachersInvitationOpensTheInvitationScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Distinct ids, 11 and 22, so a mix-up between study room and tutor room would show in
        // tests that read them back.
        Model_Study_Room$StudyRoomPushContent.TutorRoomInvite invite = new Model_Study_Room$StudyRoomPushContent.TutorRoomInvite();
        invite.studyRoomId = 11L;
        invite.tutorRoomId = 22L;

        // Started from the application context, so the intent is recorded on the application's
        // shadow, where the next line reads it.
        InvitedActivity.Companion.start(app, invite);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(InvitedActivity.class.getName(), started.getComponent().getClassName());

        InvitedActivity activity = Robolectric.buildActivity(InvitedActivity.class, started).setup().get();
        assertNotNull(activity.findViewById(R.id.invited_accept));
        assertNotNull(activity.findViewById(R.id.invited_refuse));
    }

    @Test
    public void withoutAnInvitationTheScreenCloses() {
        // A default intent carries no invite, so setup alone must leave the screen finishing.
        InvitedActivity activity = Robolectric.buildActivity(InvitedActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
