package com.bytedance.eh.onlineclass.tutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belnodex.edu.ei.R;
import com.bytedance.eh.onlineclass.invited.InvitedActivity;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomPushContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import classroom.config.ClassroomConfig;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class TutorOneOneActivityTest {

    /** The classroom config the app sets up before a room is entered. */
    @Before
    public void setUpClassroomConfig() {
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
        builder.configureAccount(account -> {
            account.setUserId(() -> "1001");
            return Unit.INSTANCE;
        });
        builder.configureAppProperty(device -> {
            device.setAppId(1);
            device.setAppVersion(1);
            device.setAppKey("key");
            device.setFpid(1);
            device.setChannel("test");
            device.setDeviceIdProvider(() -> "d");
            device.setInstallIdProvider(() -> "i");
            return Unit.INSTANCE;
        });
        ClassroomConfig.instance = builder.build();
    }

    @Test
    public void acceptingAnInvitationOpensTheTutorRoom() {
        Application app = RuntimeEnvironment.getApplication();
        Model_Study_Room$StudyRoomPushContent.TutorRoomInvite invite = new Model_Study_Room$StudyRoomPushContent.TutorRoomInvite();
        invite.studyRoomId = 11L;
        invite.tutorRoomId = 22L;
        invite.tutorType = 2;
        InvitedActivity.Companion.start(app, invite);
        InvitedActivity invited = Robolectric.buildActivity(InvitedActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // Accept goes through the route //onlineclass/tutor_classroom.
        invited.findViewById(R.id.invited_accept).performClick();
        Intent started = shadowOf(invited).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TutorOneOneActivity.class.getName(), started.getComponent().getClassName());

        TutorOneOneActivity room = Robolectric.buildActivity(TutorOneOneActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(22L, room.tutorRoomId);
        assertEquals(11L, room.studyRoomId);
        assertEquals(2, room.tutorType);
        // The room id went to the classroom config, and the room's view models are in place.
        assertEquals("22", ClassroomConfig.getInstance().getToken());
        assertNotNull(room.getRoomControlViewModel());
        assertNotNull(room.getCourseWareViewModel());
        assertNotNull(room.findViewById(R.id.teacher_keynote_container));
        assertNotNull(room.mCloseBtn);
    }
}
